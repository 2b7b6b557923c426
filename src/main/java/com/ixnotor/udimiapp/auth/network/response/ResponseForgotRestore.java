package com.ixnotor.udimiapp.auth.network.response;

import com.ixnotor.udimiapp.dashboard.network.response.BaseResponse;

/**
 * Reply of forgot/restore.
 */
public class ResponseForgotRestore extends BaseResponse<ForgotRestoreData> {
}
