package com.rennemex.dtbib.presenter.preview;

import com.rennemex.dtbib.model.SubBankMoudel;

import java.util.List;

/**
 * Bank branch lookup callbacks; success passes the branch list.
 */
public interface SubBankView {


	/**
	 * 获取银行支行信息成功
	 * @param subbankList
	 */
	void getSubBank(List<SubBankMoudel> subbankList);
	
	/**
	 * 获取银行信息失败
	 * @param code
	 * @param msg
	 */
	void getSubBankFail(String code, String msg);

}
