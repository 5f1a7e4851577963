/*
 * Holds one page of SessionMessage data and a NotificationResponse, plus the current and last page
 * numbers that tell whether more pages follow.
 */
package com.live.jk.net;

import com.live.jk.message.entity.SessionMessage;
import com.live.jk.net.response.NotificationResponse;
import java.util.List;

public class MessageResponse {
    private List<SessionMessage> data;
    private NotificationResponse notificationResponse;
    private int current_page;
    private int last_page;

    /**
     * True only while current_page is below last_page: page 2 of 5 gives true, while 5 of 5 gives
     * false, as does 0 of 0 when neither field is set.
     */
    public boolean hasMoreData() {
        return current_page < last_page;
    }

    public List<SessionMessage> getData() { return data; }
    public NotificationResponse getNotificationResponse() { return notificationResponse; }
}
