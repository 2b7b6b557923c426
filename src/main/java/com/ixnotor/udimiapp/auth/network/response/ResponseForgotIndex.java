package com.ixnotor.udimiapp.auth.network.response;

import com.ixnotor.udimiapp.dashboard.network.response.BaseResponse;

/**
 * Reply of forgot/index.
 */
public class ResponseForgotIndex extends BaseResponse<ForgotIndexData> {
}
