/*
 * Shows a swipe guide over the detail page once playback progress passes a configured threshold,
 * but only if ax.a(t()) holds when the presenter binds. a() registers the progress listener o, the
 * listener p that toggles h, and the listener n on a_5.b. Progress ticks drive a(long), which
 * inflates the stub, plays a looping Lottie animation and calls the pager's a(false, 2). Touching
 * the overlay runs h(), which fades the overlay out, calls a(true, 2) on the pager and detaches
 * every listener through f(). Unbinding also detaches them and cancels both fade animators.
 */
package com.kwad.sdk.contentalliance.detail.photo.a;

import android.animation.ValueAnimator;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewStub;

import com.kwad.lottie.LottieAnimationView;
import com.kwad.sdk.contentalliance.detail.video.g;
import com.kwad.sdk.contentalliance.detail.video.h;
import com.kwad.sdk.contentalliance.home.i;
import com.kwad.sdk.contentalliance.home.viewpager.SlidePlayTouchViewPager;
import com.kwad.sdk.contentalliance.home.viewpager.SlidePlayViewPager;
import com.kwad.sdk.core.config.c;
import com.kwad.sdk.core.i.d;
import com.kwad.sdk.utils.ax;
import com.kwad.sdk.utils.bg;
import com.mob.adsdk.R;

public class a extends com.kwad.sdk.contentalliance.detail.b {
    public boolean j = false;
    public ViewStub c_4;
    public LottieAnimationView e;
    public View d_4;
    /**
     * True between p's j_() and b() callbacks; the guide can only appear while it is true.
     */
    public boolean h = false;
    /**
     * Latched when the guide is shown so later progress ticks do not replay it; e() clears it
     * again.
     */
    public boolean i = false;
    public com.kwad.sdk.contentalliance.detail.video.c f;
    public ValueAnimator k;
    public ValueAnimator l;
    public SlidePlayViewPager b;
    /**
     * Never cleared once set, so n's handler acts at most once per instance.
     */
    public boolean m = false;
    public com.kwad.sdk.core.i.b g;
    public final com.kwad.sdk.contentalliance.kwai.a n = new com.kwad.sdk.contentalliance.kwai.b() {
        @Override
        public void k() {
            // Returns early once handled, or when the pager's previous item differs from the
            // current one; only then does c.aN() decide whether to detach the progress and p
            // listeners (n itself stays in a_5.b).
            if (a.this.m || a.this.b.getPreItem() != a.this.b.getCurrentItem()) {
                return;
            }
            if (c.aN()) {
                a.this.e();
                a.this.m = true;
            }
        }
    };
    public final g o = new h() {
        @Override
        public void a(long duration, long position) {
            super.a(duration, position);
            a.this.a(position);
        }
    };
    public final d p = new d() {
        @Override
        public void j_() {
            a.this.h = true;
        }

        @Override
        public void b() {
            a.this.h = false;
        }
    };

    // Shows the guide animation once the progress value reaches the configured threshold.
    private void a(long position) {
        // Once ax.a(t()) stops holding, all listeners are detached so no further ticks arrive.
        if (!ax.a(t())) {
            f();
        } else if (!this.a_5.o && this.h) {
            // Example: with c.aM() returning 3000 and ticks at 2900 and 3100, only the 3100 tick
            // shows the guide because the comparison is inclusive; i then blocks the later ticks.
            if (position >= c.aM() && !this.i) {
                this.i = true;
                // A ViewStub has a parent only until it is inflated, so inflation and Lottie setup
                // run on the first show only; later shows reuse d_4 and e.
                if (this.c_4.getParent() != null) {
                    View inflated = this.c_4.inflate();
                    this.d_4 = inflated;
                    this.e = (LottieAnimationView) b(R.id.ksad_guider_left_anim);
                    this.e.setAnimation(R.raw.ksad_detail_guider_slide_left);
                    // Mode 1 and count -1 are the ValueAnimator RESTART and INFINITE values, so
                    // the animation loops indefinitely.
                    this.e.setRepeatMode(1);
                    this.e.setRepeatCount(-1);
                }
                this.e.b();
                ValueAnimator animator = bg.a(this.d_4, true);
                this.k = animator;
                animator.start();
                // Undone by the a(true, 2) call in h() when the overlay is touched.
                this.b.a(false, 2);
                this.d_4.setClickable(true);
                this.d_4.setOnTouchListener(new View.OnTouchListener() {
                    @Override
                    public boolean onTouch(View view, MotionEvent motionEvent) {
                        a.this.h();
                        // Returning false lets the view's own touch handling still run after h().
                        return false;
                    }
                });
                com.kwad.sdk.core.report.d.v(this.a_5.k);
            }
        }
    }

    private void e() {
        this.i = false;
        this.j = false;
        com.kwad.sdk.contentalliance.detail.video.c videoSource = this.f;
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
        // Unlike e(), this also removes n from a_5.b, so no listener from this presenter is left
        // registered.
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
            ax.b(t());
            ValueAnimator animator = bg.a(this.d_4, false);
            this.l = animator;
            animator.start();
            SlidePlayTouchViewPager viewPager = this.b;
            if (viewPager != null) {
                viewPager.a(true, 2);
            }
            f();
        }
    }

    @Override
    public void a() {
        super.a();
        // Registration needs the pager, g and the video source all non-null; b is assigned even
        // when a_5.a is null.
        if (ax.a(t())) {
            this.b = this.a_5.m;
            i homeItem = this.a_5.a;
            if (homeItem != null) {
                this.g = homeItem.b;
            }
            this.f = this.a_5.n;
            com.kwad.sdk.contentalliance.detail.video.c videoSource = this.f;
            if (videoSource != null && this.b != null && this.g != null) {
                videoSource.a(this.o);
                this.g.a(this.p);
                this.a_5.b.add(this.n);
            }
        }
    }

    @Override
    public void c() {
        super.c();
        // Must run before any progress tick, since a(long) dereferences c_4.
        this.c_4 = (ViewStub) b(R.id.ksad_slide_left_guide_view_stub);
    }

    @Override
    public void i_() {
        super.i_();
        // Both teardown callbacks detach the listeners and cancel the fade animators so neither
        // outlives the view.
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
