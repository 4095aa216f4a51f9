/*
 * Serializes a type-3 CardInfo with Gson, filling the user id from the current user and putting
 * the given time in the token field.
 */
package app.net;

import com.google.gson.Gson;
import com.valdelor.module_base.model.bean.CardInfo;

/**
 * The data of a group's QR card (a CardInfo of type 3, as the scanner reads it): the server it
 * belongs to, the group, the member who shares it, and when it was made.
 */
public class QrDataHelper {

    public static String buildCardData(String server, String gid, String time) {
        CardInfo card = new CardInfo();
        card.setType(3);
        card.setSever(server);
        card.setGid(gid);
        card.setUserid(StringUtils3.getCurrentUserUid());
        card.setToken(time);
        return new Gson().toJson(card);
    }
}
