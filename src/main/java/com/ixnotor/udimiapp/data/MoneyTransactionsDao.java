/*
 * Contract for stored money transactions: insert a list of ResponseMoneyTransaction, clear the
 * table, and read every stored transaction back as a Single.
 */
package com.ixnotor.udimiapp.data;

import com.ixnotor.udimiapp.money.network.response.ResponseMoneyTransaction;

import io.reactivex.Single;

import java.util.List;

public interface MoneyTransactionsDao {
    void insertMoneyTransactions(List<ResponseMoneyTransaction> moneyTransactions);
    void clearMoneyTransactionsTable();
    Single<List<ResponseMoneyTransaction>> getMoneyTransactions();
}
