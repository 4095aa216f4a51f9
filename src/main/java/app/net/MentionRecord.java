/*
 * A plain pair of a mention's user id and the name shown for it; both fields are public and
 * mutable.
 */
package app.net;

/** One @-mention put into the chat input: the mentioned user and the name shown for them. */
public class MentionRecord {
    public String userId;
    public String pushName;

    public MentionRecord(String userId, String pushName) {
        this.userId = userId;
        this.pushName = pushName;
    }
}
