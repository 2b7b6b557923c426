/*
 * Supplies PaymentCheckoutViewModel to Koin, giving it only the payments repository from the
 * current scope.
 */
package com.ixnotor.udimiapp.new_api.koin

import com.ixnotor.data.payments.PaymentsRepository
import com.ixnotor.payment.PaymentCheckoutViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object PaymentCheckoutViewModelDefinition : Function2<Scope, ParametersHolder, PaymentCheckoutViewModel> {
  /**
   * The incoming parametersHolder is not read, so callers cannot pass arguments into this view
   * model.
   */
  public override fun invoke(scope: Scope, parametersHolder: ParametersHolder):
      PaymentCheckoutViewModel = PaymentCheckoutViewModel(
    paymentsRepository = scope.get(clazz = PaymentsRepository::class, qualifier = null, parameters
        = null)
  )
}
