/*
 * Runs the same guide flow as class a, gated by ax.c(t()) instead of ax.a(t()), with its own stub,
 * Lottie asset and report call. Progress ticks past c.aM() show the overlay while h is true and
 * a_5.o is unset, then call the pager's a(false, 2) and wait for a touch. The touch calls
 * ax.d(t()), fades the overlay out, calls a(true, 2) and detaches every listener. Showing also
 * sets a_5.o, which this class and class a both check before showing their guides.
 */
package com.kwad.sdk.contentalliance.detail.photo.a;

import android.animation.ValueAnimator;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewStub;

import com.kwad.lottie.LottieAnimationView;
import com.kwad.sdk.contentalliance.detail.video.c;
import com.kwad.sdk.contentalliance.detail.video.g;
import com.kwad.sdk.contentalliance.detail.video.h;
import com.kwad.sdk.contentalliance.home.i;
import com.kwad.sdk.contentalliance.home.viewpager.SlidePlayTouchViewPager;
import com.kwad.sdk.contentalliance.home.viewpager.SlidePlayViewPager;
import com.kwad.sdk.core.i.d;
import com.kwad.sdk.utils.ax;
import com.kwad.sdk.utils.bg;
import com.mob.adsdk.R;

public class b extends com.kwad.sdk.contentalliance.detail.b {
    public boolean j = false;
    public ViewStub c_4;
    public LottieAnimationView e;
    public View d_4;
    public boolean h = false;
    public boolean i = false;
    public c f;
    public ValueAnimator k;
    public ValueAnimator l;
    public SlidePlayViewPager b_4;
    public boolean m = false;
    public com.kwad.sdk.core.i.b g;
    public final com.kwad.sdk.contentalliance.kwai.a n = new com.kwad.sdk.contentalliance.kwai.b() {
        @Override
        public void k() {
            // The reverse of class a's check: this acts only when the pager's previous item
            // differs from the current one. It then calls ax.d(t()) and detaches the progress and
            // p listeners, with no config check.
            if (b.this.m || b.this.b_4.getPreItem() == b.this.b_4.getCurrentItem()) {
                return;
            }
            ax.d(b.this.t());
            b.this.e();
            // m is never cleared, so this handler runs at most once per instance.
            b.this.m = true;
        }
    };
    public final g o = new h() {
        @Override
        public void a(long duration, long position) {
            super.a(duration, position);
            b.this.a(position);
        }
    };
    public final d p = new d() {
        @Override
        public void j_() {
            b.this.h = true;
        }

        @Override
        public void b() {
            b.this.h = false;
        }
    };

    // Shows the guide animation once the progress value reaches the configured threshold.
    private void a(long position) {
        // Once ax.c(t()) stops holding, all listeners are detached.
        if (!ax.c(t())) {
            f();
        } else if (!this.a_5.o && this.h) {
            // Example: with a threshold of 5000, a tick at 4999 does nothing and a tick at 5000
            // shows the guide.
            if (position >= com.kwad.sdk.core.config.c.aM() && !this.i) {
                this.i = true;
                // Set before inflation so that the a_5.o guard here and class a's identical guard
                // skip any later show for this a_5.
                this.a_5.o = true;
                // The stub loses its parent after its first inflation, so setup runs once and
                // later shows reuse d_4 and e.
                if (this.c_4.getParent() != null) {
                    View inflated = this.c_4.inflate();
                    this.d_4 = inflated;
                    this.e = (LottieAnimationView) b(R.id.ksad_guider_up_anim);
                    this.e.setAnimation(R.raw.ksad_detail_guider_slide_up_new);
                    this.e.setRepeatMode(1);
                    this.e.setRepeatCount(-1);
                }
                this.e.b();
                ValueAnimator animator = bg.a(this.d_4, true);
                this.k = animator;
                animator.start();
                // Undone by the a(true, 2) call in h().
                this.b_4.a(false, 2);
                this.d_4.setClickable(true);
                this.d_4.setOnTouchListener(new View.OnTouchListener() {
                    @Override
                    public boolean onTouch(View view, MotionEvent motionEvent) {
                        b.this.h();
                        // Returning false lets the view's own touch handling still run.
                        return false;
                    }
                });
                com.kwad.sdk.core.report.d.u(this.a_5.k);
            }
        }
    }

    private void e() {
        this.i = false;
        this.j = false;
        c videoSource = this.f;
        if (videoSource != null) {
            videoSource.b(this.o);
        }
        com.kwad.sdk.core.i.a slideSource = this.g;
        if (slideSource != null) {
            slideSource.b(this.p);
            this.h = false;
        }
    }

    private void f() {
        e();
        this.a_5.b.remove(this.n);
    }

    private void g() {
        ValueAnimator showAnimator = this.k;
        if (showAnimator != null) {
            showAnimator.cancel();
        }
        ValueAnimator hideAnimator = this.l;
        if (hideAnimator != null) {
            hideAnimator.cancel();
        }
    }

    private void h() {
        if (!this.j) {
            this.j = true;
            ax.d(t());
            ValueAnimator animator = bg.a(this.d_4, false);
            this.l = animator;
            animator.start();
            SlidePlayTouchViewPager viewPager = this.b_4;
            if (viewPager != null) {
                viewPager.a(true, 2);
            }
            f();
        }
    }

    @Override
    public void a() {
        super.a();
        // Unlike class a, the pager, g and the video source are read only when a_5.a is non-null;
        // the listeners are registered only if all three are present.
        if (ax.c(t())) {
            i homeItem = this.a_5.a;
            if (homeItem != null) {
                this.b_4 = this.a_5.m;
                this.g = homeItem.b;
                this.f = this.a_5.n;
                c videoSource = this.f;
                if (videoSource != null && this.b_4 != null && this.g != null) {
                    videoSource.a(this.o);
                    this.g.a(this.p);
                    this.a_5.b.add(this.n);
                }
            }
        }
    }

    @Override
    public void c() {
        super.c();
        // Must run before any progress tick, because a(long) dereferences c_4.
        this.c_4 = (ViewStub) b(R.id.ksad_slide_up_guide_view_stub);
    }

    @Override
    public void i_() {
        super.i_();
        // Teardown detaches the listeners and cancels any running fade animator.
        f();
        g();
    }

    @Override
    public void r_() {
        super.r_();
        f();
        g();
    }
}
