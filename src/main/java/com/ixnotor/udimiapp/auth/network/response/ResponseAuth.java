package com.ixnotor.udimiapp.auth.network.response;

import com.ixnotor.udimiapp.dashboard.network.response.BaseResponse;

/**
 * Reply of authlogin/verify.
 */
public class ResponseAuth extends BaseResponse<ForgotRestoreData> {
}
