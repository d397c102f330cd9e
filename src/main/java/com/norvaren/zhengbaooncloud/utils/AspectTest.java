/*
 * Drops any click that arrives less than 300 ms after the last accepted one, across every
 * View.OnClickListener.onClick execution that the around advice matches. One shared instance holds
 * the time of the last accepted click, so all views share a single window. The static accessors
 * let outside code read and write that time and read the threshold through the shared instance.
 */
package com.norvaren.zhengbaooncloud.utils;

import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.lang.annotation.Around;
import org.aspectj.lang.annotation.Aspect;

@Aspect
public class AspectTest {
    /**
     * Starts at 0, so the first click always passes: the current time minus 0 is far above 300.
     */
    private Long sLastclick = 0L;
    private final Long setTimeFilter = 300L;//过滤时间

    // The woven listeners reach the aspect and its fields through these members (no ajc here).
    private static final AspectTest INSTANCE = new AspectTest();

    public static AspectTest aspectOf() {
        return INSTANCE;
    }

    public static Long ajc$inlineAccessFieldGet$com_norvaren_zhengbaooncloud_utils_AspectTest$com_norvaren_zhengbaooncloud_utils_AspectTest$sLastclick(AspectTest aspectTest) {
        return aspectTest.sLastclick;
    }

    public static void ajc$inlineAccessFieldSet$com_norvaren_zhengbaooncloud_utils_AspectTest$com_norvaren_zhengbaooncloud_utils_AspectTest$sLastclick(AspectTest aspectTest, Long value) {
        aspectTest.sLastclick = value;
    }

    // FILTER_TIMEM is setTimeFilter.
    public static Long ajc$inlineAccessFieldGet$com_norvaren_zhengbaooncloud_utils_AspectTest$com_norvaren_zhengbaooncloud_utils_AspectTest$FILTER_TIMEM(AspectTest aspectTest) {
        return aspectTest.setTimeFilter;
    }

    // 拦截所有 View.OnClickListener.onClick 的执行，过滤时间内的重复点击被丢弃
    @Around("execution(* android.view.View.OnClickListener.onClick(..))")
    public void onClickLitener(ProceedingJoinPoint joinPoint) {
        // Example: the last click was accepted at 1000 ms. A click at 1250 gives 250 < 300, so it
        // is dropped and the listener never runs; a click at 1300 passes. Dropped clicks leave the
        // time unchanged, so the window counts from the last accepted click.
        if (System.currentTimeMillis() - sLastclick >= setTimeFilter) {
            // The time is stored before proceeding, so the window still applies if the listener
            // throws.
            sLastclick = System.currentTimeMillis();
            try {
                joinPoint.proceed();
            } catch (Throwable throwable) {
                // Errors from the listener are printed and swallowed, never passed on to the
                // caller.
                throwable.printStackTrace();
            }
        }
    }
}
