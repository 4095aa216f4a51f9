/*
 * Lets the IM layer push network and online state to the app, read it back and record going
 * offline.
 */
package app.net;

/**
 * What the IM layer asks of the app (LiteApplication implements it).
 */
public interface ImAppCallbacks {

    void netWorkStatus(boolean netConnected);

    void setOnLine(boolean isOnLine);

    boolean isOnLine();

    void saveOffLineTime();
}
