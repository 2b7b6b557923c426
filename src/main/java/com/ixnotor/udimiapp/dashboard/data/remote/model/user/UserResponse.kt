/*
 * Gives BaseResponse specialised to a UserModelRemote payload a concrete, non-generic class of its
 * own.
 */
package com.ixnotor.udimiapp.dashboard.data.remote.model.user

import com.ixnotor.udimiapp.dashboard.network.response.BaseResponse

class UserResponse : BaseResponse<UserModelRemote>()
