package com.ixnotor.udimiapp.auth.network.response;

import com.ixnotor.udimiapp.dashboard.network.response.BaseResponse;

/**
 * Reply of authsignup/info and authsignup/resend.
 */
public class ResponseAuthSignupInfo extends BaseResponse<ResponseAuthSignupInfoData> {
}
