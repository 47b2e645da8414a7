// Stand-in for Umeng APM page tracing: traces nothing.
package com.umeng.pagesdk;

public class PageManger {
    public static void onTracePageBegin(Object page, String stage, boolean record) {
    }

    public static void onTracePageEnd(Object page, String stage, boolean record) {
    }
}
