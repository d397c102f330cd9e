/*
 * Message-centre screen: it sets its title from the news string resource and routes each tapped
 * row by view id to the matching screen for new follows, notifications, fans, the user's own
 * evaluations, or likes and collections.
 */
package com.norvaren.zhengbaooncloud.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.norvaren.zhengbaooncloud.R;
import com.norvaren.zhengbaooncloud.base.BaseActivity;

/**
 * 消息
 */

public class NewsActivity extends BaseActivity {
    TextView tvNewConcerns;
    LinearLayout llNews;
    TextView tvFindFriends;
    LinearLayout llMyEvaluate;
    LinearLayout llPraiseCollection;

    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
    }

    @Override
    public void initView() {
        super.initView();
        setTitle(getResources().getString(R.string.news));
    }

    /**
     * Clicks on ids not listed in the switch do nothing; ll_news opens its screen through
     * goToActivity, while the other cases build an Intent and call startActivity.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_new_concerns:
                //我新增的关注
                startActivity(new Intent(mInstance, MyFollowPeopleActivity.class));
                break;
            case R.id.ll_news:
                goToActivity(NotificationMessageActivity.class);
                break;
            case R.id.tv_my_fans:
                //关注我的人
                startActivity(new Intent(mInstance, MyFansActivity.class));
                break;
            case R.id.ll_my_evaluate:
                //我的评价
                startActivity(new Intent(mInstance, MyEvaluateActivity.class));
                break;
            case R.id.ll_praise_collection:
                //点赞收藏
                startActivity(new Intent(mInstance, PraiseAndCollectionActivity.class));
                break;
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_news;
    }
}
