package app.net;


/** The group red packet screen (SendGroupRedEnvelopeNewActivity): its two forms are the fragments. */
public interface RedEnvelopeNewView extends BaseView {
}
