package com.norvaren.zhengbaooncloud.utils;

import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.lang.annotation.Around;
import org.aspectj.lang.annotation.Aspect;

@Aspect
public class AspectTest {
    private Long sLastclick = 0L;
    private final Long setTimeFilter = 300L;//过滤时间

    // 拦截所有 View.OnClickListener.onClick 的执行，过滤时间内的重复点击被丢弃
    @Around("execution(* android.view.View.OnClickListener.onClick(..))")
    public void onClickLitener(ProceedingJoinPoint joinPoint) {
        // One timestamp covers every listener, so a click on any view within 300 ms of the last
        // accepted one is dropped.
        if (System.currentTimeMillis() - sLastclick >= setTimeFilter) {
            sLastclick = System.currentTimeMillis();
            try {
                joinPoint.proceed();
            } catch (Throwable throwable) {
                throwable.printStackTrace();
            }
        }
    }
}
