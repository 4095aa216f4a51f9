package app.net;

/** View of the sign-in red packet's rules: the presenter shows nothing of its own. */
public interface SignRedRulesView extends BaseView {
}
