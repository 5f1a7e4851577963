// Replacement written for this project: Tencent IM (old TIM API) over the stand-in backend's im/* endpoints.
package com.tencent.imsdk;

public class TIMGroupManager {
    private static final TIMGroupManager INSTANCE = new TIMGroupManager();

    public static TIMGroupManager getInstance() {
        return INSTANCE;
    }

    public void applyJoinGroup(String groupId, String reason, TIMCallBack cb) {
        String id = TIMManager.getInstance().getLoginUser();
        TIMManager.call("im/join_group", cb, null, "identifier", id == null ? "" : id, "group_id", groupId);
    }
}
