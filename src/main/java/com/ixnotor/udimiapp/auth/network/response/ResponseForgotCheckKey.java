package com.ixnotor.udimiapp.auth.network.response;

import com.ixnotor.udimiapp.dashboard.network.response.BaseResponse;

/**
 * Reply of forgot/checkkey; only its error code is read.
 */
public class ResponseForgotCheckKey extends BaseResponse<Object> {
}
