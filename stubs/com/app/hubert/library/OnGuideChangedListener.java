// Stand-in for NewbieGuide: told when a guide layer shows and when it is removed.
package com.app.hubert.library;

public interface OnGuideChangedListener {
    void onShowed(Controller controller);

    void onRemoved(Controller controller);
}
