/*
 * Forwards each state request to the StateView and returns its number: handleTwo calls onStateTwo
 * and returns 2, and handleThree calls onStateThree and returns 3.
 */
package com.beltaren.drong.presenter;

import com.beltaren.drong.listener.Marker;
import com.beltaren.drong.listener.impl.MarkerImpl;
import com.beltaren.drong.view.StateView;

public class StatePresenter {
    StateView view;
    Marker loader;

    public StatePresenter(StateView view) {
        this.view = view;
        loader = new MarkerImpl();
    }

    //这里都返回一个数，代表着当前状态
    public int handleTwo() {
        view.onStateTwo();
        return 2;
    }

    public int handleThree() {
        view.onStateThree();
        return 3;
    }
}
