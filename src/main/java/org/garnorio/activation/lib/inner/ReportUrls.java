package org.garnorio.activation.lib.inner;

import sdk.common.core.config.UrlResolver;

/** The activation report endpoints, on the default base (UrlResolver moves them to the configured server). */
public class ReportUrls {
    public static final String KTIT_REPORT = UrlResolver.resolve("/tz-server/activation/ktit");
    public static final String REMAIN_REPORT = UrlResolver.resolve("/tz-server/activation/remain");
}
