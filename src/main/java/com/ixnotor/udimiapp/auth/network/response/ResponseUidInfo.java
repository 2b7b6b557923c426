package com.ixnotor.udimiapp.auth.network.response;

import com.ixnotor.udimiapp.dashboard.network.response.BaseResponse;

/**
 * Reply of forgot/uidinfo.
 */
public class ResponseUidInfo extends BaseResponse<UidInfoData> {
}
