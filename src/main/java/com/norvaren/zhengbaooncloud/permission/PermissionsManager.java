package com.norvaren.zhengbaooncloud.permission;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;

/**
 * Asks Android for runtime permissions and tells a PermissionsResultAction the answer. On a
 * FragmentActivity the request goes through a small fragment without a view, which receives the
 * answer itself, so the screen need not forward onRequestPermissionsResult; a screen that is not
 * a FragmentActivity forwards it to notifyPermissionsChange.
 */
public class PermissionsManager {

    private static final String FRAGMENT_TAG = "PermissionsManager";
    private static final int REQUEST_CODE = 0x51;
    private static PermissionsManager instance;

    private final List<PendingRequest> pendingRequests = new ArrayList<PendingRequest>();

    private PermissionsManager() {
    }

    public static PermissionsManager getInstance() {
        if (instance == null) {
            instance = new PermissionsManager();
        }
        return instance;
    }

    public synchronized boolean hasAllPermissions(Context context, String[] permissions) {
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    /**
     * Answers at once when every permission is already granted; otherwise asks for the missing
     * ones and answers when Android does.
     */
    public synchronized void requestPermissionsIfNecessaryForResult(Activity activity, String[] permissions,
                                                                    PermissionsResultAction action) {
        List<String> missing = new ArrayList<String>();
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) {
                missing.add(permission);
            }
        }
        if (missing.isEmpty()) {
            for (int i = 0; i < permissions.length; i++) {
                action.onResult(permissions[i], Permissions.GRANTED, i == permissions.length - 1);
            }
            return;
        }
        String[] request = missing.toArray(new String[missing.size()]);
        pendingRequests.add(new PendingRequest(request, action));
        if (activity instanceof FragmentActivity) {
            FragmentManager manager = ((FragmentActivity) activity).getSupportFragmentManager();
            RequestFragment fragment = (RequestFragment) manager.findFragmentByTag(FRAGMENT_TAG);
            if (fragment == null) {
                fragment = new RequestFragment();
                manager.beginTransaction().add(fragment, FRAGMENT_TAG).commitNow();
            }
            fragment.requestPermissions(request, REQUEST_CODE);
        } else {
            ActivityCompat.requestPermissions(activity, request, REQUEST_CODE);
        }
    }

    /**
     * Android's answer to a request: each waiting action whose permissions are all answered is
     * told the outcome.
     */
    public synchronized void notifyPermissionsChange(@NonNull String[] permissions, @NonNull int[] results) {
        // A copy: an action may send a new request from its callback.
        List<PendingRequest> waiting = new ArrayList<PendingRequest>(pendingRequests);
        List<PendingRequest> done = new ArrayList<PendingRequest>();
        for (PendingRequest pending : waiting) {
            boolean answered = false;
            for (int i = 0; i < pending.permissions.length && !answered; i++) {
                Permissions result = Permissions.NOT_FOUND;
                for (int j = 0; j < permissions.length; j++) {
                    if (permissions[j].equals(pending.permissions[i])) {
                        result = results[j] == PackageManager.PERMISSION_GRANTED ? Permissions.GRANTED : Permissions.DENIED;
                    }
                }
                if (result == Permissions.NOT_FOUND) {
                    // This request waits for another answer.
                    break;
                }
                answered = pending.action.onResult(pending.permissions[i], result, i == pending.permissions.length - 1);
            }
            if (answered) {
                done.add(pending);
            }
        }
        pendingRequests.removeAll(done);
    }

    private static class PendingRequest {
        final String[] permissions;
        final PermissionsResultAction action;

        PendingRequest(String[] permissions, PermissionsResultAction action) {
            this.permissions = permissions;
            this.action = action;
        }
    }

    /**
     * Sends the request on behalf of the screen and hands the answer back to the manager.
     */
    public static class RequestFragment extends Fragment {
        @Override
        public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
            super.onRequestPermissionsResult(requestCode, permissions, grantResults);
            PermissionsManager.getInstance().notifyPermissionsChange(permissions, grantResults);
        }
    }
}
