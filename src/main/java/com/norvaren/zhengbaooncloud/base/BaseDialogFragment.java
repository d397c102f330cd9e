/*
 * Shows a dialog with no title bar and a translucent theme. After the activity is created, it
 * fills the subclass's View-typed fields by reflection from the fragment's view, matching each
 * field name to a resource id of the same name. It also registers the fragment as the click
 * listener of each view it finds. showMyToast keeps a toast showing by re-showing it every 3
 * seconds until a second timer cancels it and both timers.
 */
package com.norvaren.zhengbaooncloud.base;

import android.content.res.Resources;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.view.View;
import android.widget.Toast;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.Timer;
import java.util.TimerTask;

public class BaseDialogFragment extends DialogFragment {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Set in onCreate, which runs before the dialog is created, so the no-title translucent
        // style takes effect.
        setStyle(DialogFragment.STYLE_NO_TITLE, android.R.style.Theme_Translucent);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // By onActivityCreated, onCreateView has run, so getView() returns the inflated layout
        // that smartInject searches.
        smartInject(getView());
    }

    // Binds View fields to views whose id matches the field name
    protected void smartInject(View view) {
        try {
            // Walks from the runtime class up the hierarchy and stops before BaseDialogFragment,
            // so fields declared here or in its ancestors are never injected; on a plain
            // BaseDialogFragment the loop body never runs.
            for (Class<?> clazz = this.getClass(); clazz != BaseDialogFragment.class; clazz = clazz.getSuperclass()) {
                Field[] fields = clazz.getDeclaredFields();
                Resources res = this.getResources();
                String packageName = this.getActivity().getPackageName();
                for (Field field : fields) {
                    if (View.class.isAssignableFrom(field.getType())) {
                        // getIdentifier returns 0 when no id has that name. For example, a field
                        // named btn_ok resolves to R.id.btn_ok if such an id exists.
                        int id = res.getIdentifier(field.getName(), "id", packageName);
                        if (id != 0) {
                            field.setAccessible(true);
                            try {
                                View view1 = view.findViewById(id);
                                field.set(this, view1);
                                //顺便设置监听
                                Method method = field.getType().getMethod("setOnClickListener", View.OnClickListener.class);
                                method.invoke(view1, this);
                            } catch (Throwable e) {
                            }
                            finally {
                                field.setAccessible(false);
                            }
                        }
                    }
                }
            }
        } catch (Exception ignored) {
            ignored.printStackTrace();
        }
    }

    /**
     * For example, with cnt = 7000 the toast is shown at 0, 3000 and 6000 ms, and at 7000 ms it is
     * cancelled and both timers stop.
     */
    public void showMyToast(final Toast toast, final int cnt) {
        final Timer timer = new Timer();
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                toast.show();
            }
        }, 0, 3000);
        final Timer timer2 = new Timer();
        timer2.schedule(new TimerTask() {
            @Override
            public void run() {
                toast.cancel();
                timer.cancel();
                timer2.cancel();
            }
        }, cnt);
    }
}
