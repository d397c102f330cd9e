// Stand-in for AMap search's Tip (com.amap.api:search 7.9.0): the app only names the type.
package com.amap.api.services.help;

/**
 * An input tip; the app reads none of its members.
 */
public class Tip {
}
