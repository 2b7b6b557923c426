package com.ixnotor.udimiapp.auth.network.response;

import com.ixnotor.udimiapp.dashboard.network.response.BaseResponse;

/**
 * Reply of forgot/resendsms; its data carries the new timeout.
 */
public class ResponseResendSms extends BaseResponse<UidInfoData> {
}
