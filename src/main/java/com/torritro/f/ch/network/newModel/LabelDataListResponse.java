package com.torritro.f.ch.network.newModel;

import unnamed.h82;

/**
 * Single response whose payload is one LabelChartPageData page.
 */
@h82
public final class LabelDataListResponse extends BaseApiResponse<LabelChartPageData> {
    public static final int $stable = 0;
}
