package com.ixnotor.udimiapp.auth.network.response;

import com.ixnotor.udimiapp.dashboard.network.response.BaseResponse;

/**
 * Reply of authsignup/google.
 */
public class ResponseAuthGoogle extends BaseResponse<ForgotRestoreData> {
}
