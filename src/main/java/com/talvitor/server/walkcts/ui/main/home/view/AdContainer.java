package com.talvitor.server.walkcts.ui.main.home.view;

/**
 * The place a shown reward ad belongs to: the floating packet whose ad it is.
 */
class AdContainer {
    final FloatedPackageView floatedView;

    AdContainer(FloatedPackageView floatedView) {
        this.floatedView = floatedView;
    }
}
