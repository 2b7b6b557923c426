/*
 * Builds an ActionLogRepository inside a Koin scope: the scope's Retrofit creates an ActionLogApi
 * service, a remote data source wraps that service, and the repository receives the data source.
 */
package com.ixnotor.udimiapp.new_api.koin

import com.ixnotor.data.action_log.ActionLogApi
import com.ixnotor.data.action_log.ActionLogRemoteDataSource
import com.ixnotor.data.action_log.ActionLogRepository
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import retrofit2.Retrofit

/**
 * Typed as Function2 over Scope and ParametersHolder, which is the shape of a Koin definition
 * lambda, so this object can stand where Koin expects one.
 */
internal object ActionLogRepositoryDefinition : Function2<Scope, ParametersHolder, ActionLogRepository> {

    override fun invoke(scope: Scope, parameters: ParametersHolder): ActionLogRepository {
        return ActionLogRepository(
            ActionLogRemoteDataSource(
                scope.get<Retrofit>().create(ActionLogApi::class.java),
            )
        )
    }
}
