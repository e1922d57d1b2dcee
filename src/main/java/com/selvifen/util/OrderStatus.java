package com.selvifen.util;

/*
 * 订单交易流程状态枚举类
 */
public enum  OrderStatus {
	/*
	 * 0：生成有效预约请求
	 * 1：司机接单，待支付
	 * 2：支付成功待司机上车
	 * 3：拼车成功乘客评价司机
	 * -1：无匹配拼车线路
	 * -2：无人接单
	 * -3：支付超时取消
	 * -4：乘客支付前取消
	 * -5：乘客支付后取消
	 * -6：司机取消
	 * -7：错过批单时间取消
	 * -9：客服取消
	 */

	shengChengYYQQ(0),
	siJiJD_DaiZhiF(1),
	zhiFuCG_daiShangChe(2),
	pinCheCG_ChengKePJ_sijiPJ(3),
	wuPiPeiLX(-1),
	wuRenJD(-2),
	zhiFuCSQX(-3),
	chengKeCZQXZFQ(-4),//乘客支付前取消预约
	chengKeCZQXZFH(-5),//乘客支付后取消预约
	siJiCZQX(-6),//司机取消预约
	cuoGuoPD(-7),//错过批单时间取消预约
	keFuCZQX(-9)//客服取消预约
	;

	/**
	 * getStatus gives the integer code. No method maps a code back to a constant, and -8 has no
	 * constant.
	 */
	private int status;

	private OrderStatus(int status) {
		this.status = status;
	}

	public int getStatus() {
		return status;
	}

}
