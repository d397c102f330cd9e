/*
 * Drives a button that adds the current photo's author to a blacklist or removes them from it. h()
 * builds the button view, c() shifts its left margin and a() binds it: it reads the author state,
 * sets the label and icon, calls the d.f report and creates the request object g. Clicks pass
 * through AspectTest advice with a closure that runs onClick_aroundBody0. That method sends the
 * request and, on either outcome, shows a message and notifies f_3.
 */
package com.kwad.sdk.contentalliance.detail.photo.blacklist;

import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.norvaren.zhengbaooncloud.utils.AspectTest;
import com.kwad.sdk.core.response.model.AuthorShieldResponse;
import com.kwad.sdk.core.response.model.PhotoInfo;
import com.kwad.sdk.utils.bi;
import com.kwad.sdk.utils.y;
import com.mob.adsdk.R;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class b extends a {
    /**
     * Built once by the static block at class load and passed into every click join point.
     */
    private static JoinPoint.StaticPart ajc$tjp_0 = null;

    public long d_4;
    public com.kwad.sdk.core.request.c g;

    public com.kwad.sdk.contentalliance.detail.photo.e.c f_3;
    public com.kwad.sdk.contentalliance.detail.photo.newui.a.a c;
    public i e;

    static {
        ajc$preClinit();
    }

    private static void ajc$preClinit() {
        Factory factory = new Factory("<Unknown>", b.class);
        ajc$tjp_0 = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.kwad.sdk.contentalliance.detail.photo.c.b",
                        "android.view.View", "arg0", "", "void"), 0);
    }

    /**
     * Sends action 2 when the author is already blacklisted and 1 otherwise, with d_4 as the id
     * string. For example, isJoinedBlacklist true sends 2; on success the flag flips to false and
     * the removed-from-blacklist message is chosen.
     */
    static final void onClick_aroundBody0(final b presenter, View view, JoinPoint joinPoint) {
        final PhotoInfo.AuthorInfo authorInfo = presenter.e.a_4.photoInfo.authorInfo;
        presenter.g.a(String.valueOf(presenter.d_4), authorInfo.isJoinedBlacklist ? 2 : 1, new com.kwad.sdk.core.request.c.a() {
            @Override
            public void a(AuthorShieldResponse authorShieldResponse) {
                // Only the success path flips the flag, so a failure leaves the state unchanged.
                authorInfo.isJoinedBlacklist = !authorInfo.isJoinedBlacklist;
                y.a(presenter.t(), presenter.t().getString(authorInfo.isJoinedBlacklist ? R.string.ksad_has_joined_blacklist : R.string.ksad_has_removed_blacklist));
                // f_3 is nulled in i_(), so a response that arrives after unbinding skips this
                // notification.
                if (presenter.f_3 != null) {
                    presenter.f_3.a(presenter);
                }
                com.kwad.sdk.core.report.d.b(presenter.e.a_4, authorInfo.isJoinedBlacklist);
            }

            @Override
            public void a(int code, String message) {
                y.a(presenter.t(), presenter.t().getString(R.string.ksad_operation_failed_tips));
                if (presenter.f_3 != null) {
                    presenter.f_3.a(presenter);
                }
            }
        });
    }

    // The click body runs through the AspectTest click advice.
    @Override
    public void onClick(View v) {
        JoinPoint joinPoint = Factory.makeJP(ajc$tjp_0, this, this, v);
        AspectTest aspect = AspectTest.aspectOf();
        Object[] state = {this, v, joinPoint};
        aspect.onClickLitener(new b$AjcClosure1(state).linkClosureAndJoinPoint(69648));
    }

    private void a(View view) {
        ViewGroup.MarginLayoutParams marginLayoutParams = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
        if (marginLayoutParams != null) {
            // Adds to the existing margin, so each call shifts the view again by bi.a(context,
            // -6.0f).
            marginLayoutParams.leftMargin += bi.a(view.getContext(), -6.0f);
            view.setLayoutParams(marginLayoutParams);
        }
    }

    private void i() {
        // e.f chooses which of the two h.a() objects supplies the icon resource k.
        this.c.setButtonImageResource((this.e.f ? com.kwad.sdk.h.h.a().i() : com.kwad.sdk.h.h.a().h()).k);
    }

    private com.kwad.sdk.contentalliance.detail.photo.newui.a.a k() {
        // A new view is created and stored in c on every call; a() and c() dereference c, so h()
        // must run before them.
        this.c = new com.kwad.sdk.contentalliance.detail.photo.newui.a.a(t());
        return this.c;
    }

    @Override
    public void a() {
        super.a();
        h detailContext = this.a_5;
        this.f_3 = detailContext.b;
        this.e = detailContext.a;
        this.d_4 = com.kwad.sdk.core.response.a.f.s(this.e.a_4.photoInfo);
        boolean isJoinedBlacklist = this.e.a_4.photoInfo.authorInfo.isJoinedBlacklist;
        // The label reflects the blacklist state at bind time.
        this.c.setButtonText(t().getString(isJoinedBlacklist ? R.string.ksad_out_blacklist : R.string.ksad_in_blacklist));
        i();
        com.kwad.sdk.core.report.d.f(this.e.a_4);
        // Click handling dereferences g, so a() must run before the first click.
        this.g = new com.kwad.sdk.core.request.c();
    }

    @Override
    public void c() {
        super.c();
        a(this.c);
    }

    @Override
    public Object f() {
        return this.e;
    }

    public LinearLayout g() {
        return k();
    }

    @Override
    public View h() {
        return g();
    }

    @Override
    public void i_() {
        super.i_();
        // Clearing f_3 keeps request callbacks that arrive after unbinding from calling into it.
        this.g.a();
        this.f_3 = null;
    }
}
