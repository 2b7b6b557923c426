/*
 * Builds a PaymentsRepository for Koin around a PaymentsRemoteDataSource backed by a
 * Retrofit-generated PaymentsApi.
 */
package com.ixnotor.udimiapp.new_api.koin

import com.ixnotor.data.payments.PaymentsRepository
import com.ixnotor.data.payments.data_source.PaymentsApi
import com.ixnotor.data.payments.data_source.PaymentsRemoteDataSource

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

import retrofit2.Retrofit

internal object PaymentsRepositoryFactory : Function2<Scope, ParametersHolder, PaymentsRepository> {
    /**
     * Retrofit must be defined in the scope; create returns a proxy whose methods turn
     * PaymentsApi's annotations into HTTP calls.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder) = PaymentsRepository(
        PaymentsRemoteDataSource(
            scope.get<Retrofit>().create(PaymentsApi::class.java)
        )
    )
}
