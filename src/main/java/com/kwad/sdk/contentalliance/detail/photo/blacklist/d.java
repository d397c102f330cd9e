/*
 * Bottom panel built from a fixed layout resource: a() inflates it, applies fields of h_3 to the
 * container and cancel button through k.a, and wires four click listeners. Binding a context first
 * sets the earnings banner from its ad template, then defers to the parent binding.
 */
package com.kwad.sdk.contentalliance.detail.photo.blacklist;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.kwad.sdk.core.response.model.AdTemplate;
import com.kwad.sdk.mvp.Presenter;
import com.mob.adsdk.R;

public class d extends g {

    public View i;

    /**
     * Hides container i when the amount text is null or empty, otherwise shows it and writes the
     * amount into the bottom text; the "".equals check is null-safe, and i must already be set by
     * a().
     */
    private void a(AdTemplate adTemplate) {
        String str = com.kwad.sdk.core.response.a.d.f(adTemplate);
        if ("".equals(str) || str == null) {
            i.setVisibility(GONE);
        } else {
            i.setVisibility(VISIBLE);
            ((TextView) findViewById(R.id.ksad_content_ec_bottom_text)).setText(
                    "分享商品最高赚" + str + "元");
        }
    }

    @Override
    public Presenter a(i photoBindContext) {
        a(photoBindContext.a_4);
        return super.a(photoBindContext);
    }

    @Override
    public void a() {
        // f must be set before inflating because the same field is passed as the layout resource;
        // the inflated views are attached to this panel so the findViewById calls below can see
        // them.
        f = R.layout.ksad_content_alliance_bottom_panel_3;
        LayoutInflater.from(getContext()).inflate(f, this, true);
        h_3 = com.kwad.sdk.h.h.a().h();

        c_3 = (LinearLayout) findViewById(R.id.ksad_content_alliance_bottom_panel_layout);
        com.kwad.sdk.h.k.a(c_3, h_3.a);

        d_3 = (LinearLayout) findViewById(R.id.ksad_photo_bottom_panel_buttons_layout);
        d_3.setOnClickListener(new d$1(this));

        e_3 = (Button) findViewById(R.id.ksad_photo_bottom_panel_cancel_button);
        com.kwad.sdk.h.k.a((View) e_3, h_3.c);
        com.kwad.sdk.h.k.a(e_3, h_3.b);
        e_3.setOnClickListener(new d$2(this));

        setOnClickListener(new d$3(this));

        View space = findViewById(R.id.ksad_space);
        // The space view only gets the tap counter when it exists in this layout and c.ak()
        // returns true; otherwise it keeps no listener.
        if (space != null && com.kwad.sdk.core.config.c.ak()) {
            space.setOnClickListener(new d$4(this));
        }

        i = findViewById(R.id.ksad_content_ec_container);
    }

    public d(Context context) {
        super(context);
        a();
    }

}
