// Stand-in for XXPermissions (com.hjq.permissions.OnPermission): the answer to a permission request.
package com.hjq.permissions;

import java.util.List;

public interface OnPermission {
    /** granted: the permissions held; all: whether every asked one is held. */
    void hasPermission(List<String> granted, boolean all);

    /** denied: the permissions not held; never: whether the user blocked asking again. */
    void noPermission(List<String> denied, boolean never);
}
