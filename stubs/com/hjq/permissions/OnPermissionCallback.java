// Stand-in for the XXPermissions library's OnPermissionCallback (not served here). After a request,
// onGranted gets the granted permissions (all = every one asked for) and onDenied the refused ones
// (never = at least one may no longer be asked for); both can be called for one request.
package com.hjq.permissions;

import java.util.List;

public interface OnPermissionCallback {
    void onGranted(List<String> permissions, boolean all);

    void onDenied(List<String> permissions, boolean never);
}
