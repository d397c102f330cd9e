package com.norvaren.zhengbaooncloud.utils;

/**
 * Wraps the goods detail HTML from the backend in a page that fits the WebView's width.
 */
public class HtmlUtils {

    private static final String HEAD = "<head>"
            + "<meta name=\"viewport\" content=\"width=device-width, initial-scale=1.0, user-scalable=no\">"
            + "<style>img{max-width:100%;width:100%;height:auto;display:block;}*{margin:0;padding:0;}</style>"
            + "</head>";

    /**
     * 商品详情
     */
    public static String getHtml(String htmlText) {
        return "<html>" + HEAD + "<body>" + htmlText + "</body></html>";
    }

    /**
     * 零元购商品详情：文字两边留出边距
     */
    public static String getHtml2(String htmlText) {
        return "<html>" + HEAD + "<body style=\"padding:0 10px;word-wrap:break-word;\">" + htmlText + "</body></html>";
    }
}
