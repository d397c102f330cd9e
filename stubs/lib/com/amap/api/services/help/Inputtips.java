// Stand-in for AMap search's Inputtips (com.amap.api:search 7.9.0): only the listener this app implements.
package com.amap.api.services.help;

import java.util.List;

/**
 * Input tips; the app only implements the listener and never asks for tips.
 */
public class Inputtips {

    public interface InputtipsListener {
        void onGetInputtips(List<Tip> tips, int rCode);
    }
}
