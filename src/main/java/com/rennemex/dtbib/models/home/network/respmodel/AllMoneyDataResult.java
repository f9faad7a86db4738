/*
 * Holds four commission amounts as strings: a total plus recommender, customer and product parts.
 * No arithmetic happens here, so nothing ties total to the sum of the other three. Each value is
 * returned as given, or null if never set.
 */
package com.rennemex.dtbib.models.home.network.respmodel;

public class AllMoneyDataResult {
  private String total;                            // 总佣金
  private String recommenderCommission;            // 推广佣金
  private String customerCommission;               // 客户佣金
  private String productCommission;                // 产品佣金

  /**
   * The no-argument constructor only calls Object's constructor, so every field starts null.
   */
  public AllMoneyDataResult() {
    super();
  }

  public String getTotal() {
    return total;
  }

  public void setTotal(String total) {
    this.total = total;
  }

  public String getRecommenderCommission() {
    return recommenderCommission;
  }

  public void setRecommenderCommission(String recommenderCommission) {
    this.recommenderCommission = recommenderCommission;
  }

  public String getCustomerCommission() {
    return customerCommission;
  }

  public void setCustomerCommission(String customerCommission) {
    this.customerCommission = customerCommission;
  }

  public String getProductCommission() {
    return productCommission;
  }

  public void setProductCommission(String productCommission) {
    this.productCommission = productCommission;
  }
}
