/*
 * Receives the two state changes that StatePresenter forwards.
 */
package com.beltaren.drong.view;

public interface StateView {
    void onStateTwo();

    void onStateThree();
}
