package com.nornerix.microbanking.model.smartSapati;

/**
 * The customer's earlier Smart Sapati loans.
 */
public class PreviousSapatiResponse {
}
