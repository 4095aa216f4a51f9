package app.net;

/** View of the withdrawal summary: it only shows what the withdrawal form handed on. */
public interface WithdrawalProgressView extends BaseView {
}
