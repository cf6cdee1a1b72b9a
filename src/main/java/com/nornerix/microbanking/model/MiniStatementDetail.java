package com.nornerix.microbanking.model;

/**
 * A mini statement, as the statement screens' view receives it.
 */
public class MiniStatementDetail {
}
