package com.ixnotor.udimiapp.auth.network.response;

import com.ixnotor.udimiapp.dashboard.network.response.BaseResponse;

/**
 * Reply of authsignup/verify.
 */
public class ResponseAuthSignupVerify extends BaseResponse<ForgotRestoreData> {
}
