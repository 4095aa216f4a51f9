package app.net;

/** The phone-number screen (UpdatePhoneActivity). */
public interface UpdatePhoneView extends BaseView {
}
