/*
 * Handles a tap on a row's content image by opening FindListDetailsActivity with extras chosen
 * from the bean's tags. The tags are checked in the same order the adapter uses to pick the row's
 * text. Clicks pass through the same time-based check as the avatar listener: a join point is
 * built for each click, and the advice decides whether the body runs. The listener holds the
 * adapter to reach its context, and the bean from the moment the row was bound.
 */
package com.norvaren.zhengbaooncloud.adapter;

import android.content.Intent;
import android.view.View;

import com.norvaren.zhengbaooncloud.bean.MyPraiseAndCollectionBean1;
import com.norvaren.zhengbaooncloud.ui.activity.FindListDetailsActivity;
import com.norvaren.zhengbaooncloud.utils.AspectTest;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;

class PraiseCollectionContentClickListener implements android.view.View.OnClickListener {
    /**
     * Static and shared by every instance. It is set once by the static initializer and reused by
     * each click's makeJP call.
     */
    private static JoinPoint.StaticPart joinPoint = null;
    final PraiseAndCollectionListAdapter adapter;
    final MyPraiseAndCollectionBean1 bean;

    PraiseCollectionContentClickListener(PraiseAndCollectionListAdapter adapter, MyPraiseAndCollectionBean1 bean) {
        this.adapter = adapter;
        this.bean = bean;
    }

    static {
        initJoinPoint();
    }

    private static void initJoinPoint() {
        Factory factory = new Factory("PraiseAndCollectionListAdapter.java", PraiseCollectionContentClickListener.class);
        // Describes the intercepted method as an onClick that takes one View named v and returns
        // void.
        joinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.norvaren.zhengbaooncloud.adapter.PraiseAndCollectionListAdapter$2", "android.view.View", "v", "", "void"), 120);
    }

    @Override
    public void onClick(View v) {
        JoinPoint point = Factory.makeJP(joinPoint, this, this, v);
        // The time of the last accepted click is held in the AspectTest object from aspectOf, not
        // in this listener.
        onClickAdvice(this, v, AspectTest.aspectOf(), (ProceedingJoinPoint) point);
    }

    // Runs the click only when the aspect's filter time has passed since the last accepted click
    private static final void onClickAdvice(PraiseCollectionContentClickListener me, View v, AspectTest aspect, ProceedingJoinPoint joinPoint) {
        // A tap that comes before the filter time has passed since the last accepted click is
        // ignored. For example, with a 500 ms filter, a tap 200 ms later starts nothing.
        if (System.currentTimeMillis() - AspectTest.ajc$inlineAccessFieldGet$com_norvaren_zhengbaooncloud_utils_AspectTest$com_norvaren_zhengbaooncloud_utils_AspectTest$sLastclick(aspect) >= AspectTest.ajc$inlineAccessFieldGet$com_norvaren_zhengbaooncloud_utils_AspectTest$com_norvaren_zhengbaooncloud_utils_AspectTest$FILTER_TIMEM(aspect)) {
            // The time is recorded before the body runs, so a throwing body still counts as an
            // accepted click.
            AspectTest.ajc$inlineAccessFieldSet$com_norvaren_zhengbaooncloud_utils_AspectTest$com_norvaren_zhengbaooncloud_utils_AspectTest$sLastclick(aspect, System.currentTimeMillis());
            try {
                onClickBody(me, v, joinPoint);
            } catch (Throwable e) {
                // Exceptions from starting the activity are printed and not rethrown to the view.
                e.printStackTrace();
            }
        }
    }

    private static final void onClickBody(PraiseCollectionContentClickListener me, View v, JoinPoint joinPoint) {
        // "symol" is 1, 2 or 3 to match the tag. "id" carries the post: info_id for a like or a
        // collection, found_comment_id for a comment like; the bean's own id goes out as
        // "like_id", "comment_id" or "collection_id". A bean with no matching tag starts nothing.
        if (me.bean.getLikeTag() == 1) {
            // Example: a bean with likeTag 1, info_id 7 and id 42 opens the details screen with id
            // 7, like_id 42 and symol 1.
            me.adapter.context.startActivity(new Intent(me.adapter.context, FindListDetailsActivity.class).putExtra("id", me.bean.getInfo_id()).putExtra("like_id", me.bean.getId()).putExtra("symol", 1));
        } else if (me.bean.getCommentTag() == 2) {
            // Here "id" is found_comment_id, not info_id. For example, found_comment_id 9 and id
            // 42 give id 9, comment_id 42 and symol 2.
            me.adapter.context.startActivity(new Intent(me.adapter.context, FindListDetailsActivity.class).putExtra("id", me.bean.getFound_comment_id()).putExtra("comment_id", me.bean.getId()).putExtra("symol", 2));
        } else if (me.bean.getCollectionTag() == 3) {
            me.adapter.context.startActivity(new Intent(me.adapter.context, FindListDetailsActivity.class).putExtra("id", me.bean.getInfo_id()).putExtra("collection_id", me.bean.getId()).putExtra("symol", 3));
        }
    }
}
