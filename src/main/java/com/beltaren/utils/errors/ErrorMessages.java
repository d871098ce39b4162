/*
 * Turns numeric error codes into text the user can read on Android. getLocalizedMessage is the
 * entry point. It first matches four app-level codes held as constants and reads their text from
 * string resources. For any other code it picks a Chinese or an English table by the country of
 * the device locale and delegates to getChineseMessage or getEnglishMessage. Both tables are plain
 * switch statements that start from a generic unknown-error text containing the code and overwrite
 * it when a case matches. All members are static and no state is kept between calls, so each
 * lookup stands alone.
 */
package com.beltaren.utils.errors;

import android.content.Context;

import com.beltaren.drong.R;

/**
 * Holds only static constants and static methods and has no instance fields, so callers never need
 * an object. The values 2000, 3000, 4004 and 5000 match no case label in either switch table, so
 * these constants never collide with a server code.
 */
public class ErrorMessages {
	
	// 应用层错误
	public static final int JSON_NO_RETURN_ERROR = 2000;
	
	/**
	 * Only getLocalizedMessage recognises these app-level constants. Passing one straight to
	 * getChineseMessage or getEnglishMessage gives the generic unknown-error text. For example,
	 * 3000 comes back as the unknown-exception wording followed by 3000.
	 */
	public static final int JSON_NO_INTERNET_ERROR = 3000; 
	
	/**
	 * Like the other constants, this code's text comes from an Android string resource. The
	 * translation therefore follows the app's resource folders, not the country-based split
	 * between the two hard-coded tables used for server codes.
	 */
	public static final int JSON_SERVER_ERROR = 5000; 
	
	/**
	 * Handled exactly like the three error constants above. Its resource string is returned before
	 * the locale is read, so the country never affects it.
	 */
	public static final int JSON_DELETE_REGIST_SUCCESSD = 4004; 
	
	/**
	 * Resolves a code in two stages. First the four app-level constants are tested, and a match
	 * returns context.getString of its resource at once. Any other code, including negative ones,
	 * falls through to a choice between the two hard-coded tables based on the locale's country.
	 * The context must be non-null, because every path dereferences it, either for getString or
	 * for getResources. Example: 5000 returns the json_server_error resource in any region, while
	 * 5 gives Chinese text under country HK and "username or password is incorrect" under US.
	 */
	public static String getLocalizedMessage(Context context, int code){
		
		// Each check returns immediately, so at most one resource lookup happens and the locale is
		// not read for these four codes. Their order has no effect because the four values are
		// distinct.
		if(code == JSON_NO_RETURN_ERROR)
			return context.getString(R.string.json_error_no_return_value_error);
		
		if(code == JSON_DELETE_REGIST_SUCCESSD)
			return context.getString(R.string.json_error_regist_delete_successd);
		
		if(code == JSON_NO_INTERNET_ERROR)
			return context.getString(R.string.json_checknet_nonet_to_reload);
		
		if(code == JSON_SERVER_ERROR)
			return context.getString(R.string.json_server_error);
		
			
		// 中国地区服务器错误
		String mCountry = context.getResources().getConfiguration().locale.getCountry();
		// Only the country part of the configuration locale is used, never the language. A device
		// with English as its language and CN as its country therefore gets the Chinese table,
		// while a Chinese-language device whose country is SG, or which reports no country, gets
		// the English one. The initial value is always replaced by one of the two branches below.
		String mMessage = "";
		// The comparison is exact and case-sensitive. Locale reports ISO country codes in upper
		// case, so CN, HK and TW match as written. To send another region to the Chinese table,
		// add a clause here.
		if(mCountry.equals("CN") || mCountry.equals("HK") || mCountry.equals("TW")){ // 获取中文消息
			mMessage = getChineseMessage(context, code, mMessage);
		}
		// 其他地区语言服务器错误
		else{ // 获取英文消息
			// Every country other than the three above lands here, so the English table is the
			// fallback for all remaining regions.
			mMessage = getEnglishMessage(context, code, mMessage);
		}
		// Never null, because both table methods start from a non-null default and assign only
		// string literals.
		return mMessage;
	}
	
		/**
		 * Maps a server code to Chinese text and is public, so it can also be called directly
		 * without the locale check. The result starts as the Chinese unknown-error wording, a
		 * space and the code, so an unlisted value such as 999 or -1 returns that wording followed
		 * by 999 or -1. A matching case overwrites the result and then breaks, so no case falls
		 * through into the next one. The four app-level constants are not known here.
		 */
		public static String getChineseMessage(Context context, int code,
				String mMessage) {
			
		//  可能发生的其他未知错误
			mMessage = "未知的异常 " + code;
			
			
			// The case values form three numeric blocks: small numbers from 0 upward, 10001 upward
			// (mostly about invalid request input), and 20001 upward. Java rejects duplicate case
			// labels, so each code can appear only once, and adding a code that is already present
			// will not compile.
			switch (code) {
			// Code 0 is the one success entry in this table and yields the literal "ok".
			case 0:
				mMessage = "ok";
				break;
			// Code 1 returns the bare unknown-error wording with no number appended. An unlisted
			// code gets the same wording plus its number, so 1 and 999 can be told apart in the
			// output.
			case 1:
				mMessage = "未知的异常";
				break;
			case 2:
				mMessage = "账户已经被注册，请更换其他账户名称";
				break;
			case 3:
				mMessage = "账户非法，账户被禁止使用";
				break;
			case 4:
				mMessage = "账户不存在";
				break;
			case 5:
				mMessage = "用户名或密码错误";
				break;
			case 6:
				mMessage = "没有权限";
				break;
			case 7:
				mMessage = "命中脏字，昵称或者介绍中存在脏字，请检查和替换";
				break;
			case 8:
				mMessage = "邮箱已经被注册";
				break;
			case 9:
				mMessage = "解析Json出错";
				break;
			// Parenthesised labels such as (10) are ordinary constant expressions and behave
			// exactly like an unparenthesised 10.
			case (10):
				mMessage = "Email不对或不存在";
				break;
			case(11):
				mMessage = "数据不存在";
				break;
			case(12):
				mMessage = "没有获取到CDKey";
				break;
			case(13):
				mMessage = "注册移动设备失败";
				break;
			case 14:
				mMessage = "服务器注册信息不能通过验证";
				break;
			case 15:
				mMessage = "激活MediXInternal时，保存CDKey失败";
				break;
			case 16:
				mMessage = "更改订单状态失败";
				break;
			case 17:
				mMessage = "同步失败，同步已被锁住";
				break;
			case 18:
				mMessage = "同步失败，解析Json或更新数据库时发生异常";
				break;
			case 19:
				mMessage = "不是此用户的家庭成员";
				break;
			case 20:
				mMessage = "数据库异常";
				break;
			case 21:
				mMessage = "保存文件时发生异常";
				break;
			case 22:
				mMessage = "修改密码失败，旧密码不正确或数据库发生异常";
				break;
			case 23:
				mMessage = "修改密码失败，旧密码不能和新密码相同";
				break;
			case 24:
				mMessage = "不是此会员上传的图片";
				break;
			case 25:
				mMessage = "此手机号已注册，请直接登录";
				break;
			case 26:
				mMessage = "发送短信验证码失败";
				break;
			case 27:
				mMessage = "生成短信验证码失败";
				break;
			case 28:
				mMessage = "新增会员失败，可能是数据库异常或者此帐户已经存在";
				break;
			case 29:
				mMessage = "所请求的家庭成员不属于此会员";
				break;
			case 30:
				mMessage = "解析家庭成员ID失败";
				break;
			case 31:
				mMessage = "手机号未注册";
				break;
			case 32:
				mMessage = "不是此家庭成员的证件";
				break;
			case 33:
				mMessage = "此类别证件已存在";
				break;
			case 34:
				mMessage = "取消预约失败，挂号池回复错误尚无法识别，属于未知异常";
				break;
			case 35:
				mMessage = "挂号池连接失败";
				break;
			case 36:
				mMessage = "挂号池回复错误：此排班已过了预约时间，不允许预约！";
				break;
			case 37:
				mMessage = "挂号池回复错误：预约日期错误";
				break;
			case 38:
				mMessage = "挂号池回复错误：预约来源错误！";
				break;
			case 39:
				mMessage = "挂号池回复错误：开发异常，没有此排班信息";
				break;
			case 40:
				mMessage = "挂号池回复错误：节点[请求头(Request)]不存在";
				break;
			case 41:
				mMessage = "挂号池回复错误：门诊排版标识不对";
				break;
			case 42:
				mMessage = "挂号池回复错误：号量已挂满或所挂医生不存在";
				break;
			case 43:
				mMessage = "挂号池回复错误：此卡号无效，可能是尚未创建的卡";
				break;
			case 44:
				mMessage = "挂号池回复错误：您当天预约同一家医疗机构同一个科室不能超过2次！";
				break;
			case 45:
				mMessage = "挂号池回复错误：排班信息不存在，不允许取消预约！";
				break;
			case 46:
				mMessage = "挂号池回复错误：预约状态为'已取消'，不允许取消预约！";
				break;
			case 47:
				mMessage = "挂号池回复错误：您已经预约了同一个排班，不能重复预约！";
				break;
			case 48:
				mMessage = "挂号池回复错误：此排班已开始，不允许取消预约！";
				break;
			case 49:
				mMessage = "提交预约失败，挂号池回复错误尚无法识别，属于未知异常";
				break;
			case 50:
				mMessage = "查无此订单";
				break;
			case 51:
				mMessage = "已经赠送过三个月基础套餐";
				break;
			case 52:
				mMessage = "挂号池回复错误：调用珠海市第二人民医院的服务出错了，请稍候再试或致电12580报障";
				break;
			case 53:
				mMessage = "挂号池回复错误：医院接口信息IP超越范围！请与维护人员联系！";
				break;
			case 54:
				mMessage = "挂号池回复错误：暂时无法连接该医院，请稍候再试，如问题仍然存在请致电12580报障！";
				break;
			case 55:
				mMessage = "验证诊疗卡失败，挂号池回复错误尚无法识别，属于未知异常";
				break;
			case 56:
				mMessage = "无效或被使用过的卡";
				break;
			case 57:
				mMessage = "挂号池回复错误：您状态为'黑名单'，不能进行预约！";
				break;
			case 58:
				mMessage = "挂号池回复错误：卡已存在，但姓名不相同，不允许预约！";
				break;
			case 59:
				mMessage = "挂号池回复错误：输入的姓名与持卡人姓名不符";
				break;
			case 60:
				mMessage = "服务商回复错误：不存在的创建人";
				break;
			case 61:
				mMessage = "服务商回复错误：提问者性别不符合标准";
				break;
			case 62:
				mMessage = "服务商回复错误：提问者年龄不符合标准";
				break;
			case 63:
				mMessage = "服务商回复错误：患者年龄不符合标准";
				break;
			case 64:
				mMessage = "服务商回复错误：患者年龄类型不符合标准";
				break;
			case 65:
				mMessage = "服务商回复错误：问题不能超过800个字符";
				break;
			case 66:
				mMessage = "服务商回复错误：问题不能为空";
				break;
			case 67:
				mMessage = "服务商回复错误：问题描述不能超过3000个字符";
				break;
			case 68:
				mMessage = "服务商回复错误：附件超过最大限制";
				break;
			case 69:
				mMessage = "服务商回复错误：附件格式不正确";
				break;
			case 70:
				mMessage = "服务商回复错误：读取附件文件失败";
				break;
			case 71:
				mMessage = "服务商回复错误：附大小超过限制";
				break;
			case 72:
				mMessage = "服务商回复错误：读取附件出现问题";
				break;
			case 73:
				mMessage = "用户尚未开通套餐服务";
				break;
			case 74:
				mMessage = "服务商回复错误：今日提问数量已超过上限5，请明日重试。";
				break;
			case 75:
				mMessage = "服务商回复错误无法识别，属未知的异常";
				break;
			case 76:
				mMessage = "提交套餐到服务商时，参数错误： 产品名称 不能为空";
				break;
			case 77:
				mMessage = "提交套餐到服务商时，参数错误： 姓名 不能为空";
				break;
			case 78:
				mMessage = "提交套餐到服务商时，参数错误： 证件类型 不能为空";
				break;
			case 79:
				mMessage = "提交套餐到服务商时，参数错误： 证件 不能为空";
				break;
			case 80:
				mMessage = "提交套餐到服务商时，参数错误： 用户名 不能为空";
				break;
			case 81:
				mMessage = "提交套餐到服务商时，参数错误： 手机号码 不能为空";
				break;
			case 82:
				mMessage = "提交套餐到服务商时，参数错误： 开始时间 不能为空";
				break;
			case 83:
				mMessage = "提交套餐到服务商时，参数错误： 到期时间 不能为空";
				break;
			case 84:
				mMessage = "提交套餐到服务商时，参数错误： 状态 不能为空";
				break;
			case 85:
				mMessage = "提交套餐到服务商时，参数错误： 推送者 不能为空";
				break;
			case 86:
				mMessage = "提交套餐到服务商时，参数错误： 项目名称 不能为空";
				break;
			case 87:
				mMessage = "提交套餐到服务商时，回复错误：不存在的创建人";
				break;
			case 88:
				mMessage = "提交套餐到服务商时，回复错误：未知错误信息";
				break;
			case 89:
				mMessage = "提交套餐到服务商时，发生未知的异常";
				break;
			case 90:
				mMessage = "挂号池回复错误：调用珠海市人民医院的服务出错了，请稍候再试或致电12580报障";
				break;
			case 91:
				mMessage = "挂号池回复错误：诊疗卡号未做登记，请检查诊疗卡是否正确！";
				break;
			case 92:
				mMessage = "挂号池回复错误：该排班已超过可预约时间(不能预约当天的排班)，请到医院现场挂号或预约其他排班！";
				break;
			case 93:
				mMessage = "每天申请邮件次数不能超出5次";
				break;
			case 94:
				mMessage = "修改密码失败：key失效或key错误，没有权限修改密码";
				break;
			case 95:
				mMessage = "挂号池回复错误：医院返回结果：无效卡或未登记的卡，请确认您输入的卡号和持卡人姓名是否正确！";
				break;
			case 96:
				mMessage = "挂号池回复错误：诊疗卡号未做登记，请检查诊疗卡是否正确！";
				break;
			case 97:
				mMessage = "挂号池回复错误：您的待诊预约已经超过6条，不能再预约了！";
				break;
			case 98:
				mMessage = "挂号池回复错误：预约失败,预约医生号已满";
				break;
			case 99:
				mMessage = "挂号池回复错误：您的卡状态为过期，不能进行预约！";
				break;
			case 100:
				mMessage = "挂号池回复错误：医院返回结果：卡持有人姓名与您录入的不一致，不能使用！";
				break;
			case 101:
				mMessage = "挂号池回复错误：诊疗卡号码不符,请核对";
				break;
			case 102:
				mMessage = "挂号池回复错误：排班状态为已过期，不允许预约！";
				break;
			case 103:
				mMessage = "绑定设备失败，不存在这种设备";
				break;
			case 104:
				mMessage = "绑定设备失败，我已绑定了此设备";
				break;
			case 105:
				mMessage = "绑定设备失败，设备已被其他用户绑定，请先解除绑定";
				break;
			case 106:
				mMessage = "解除设备绑定失败，我尚未绑定此设备";
				break;
			case 107:
				mMessage = "更新设备绑定失败，我尚未绑定此设备";
				break;
			case 108:
				mMessage = "发送邮件失败";
				break;
			case 109:
				mMessage = "邮箱未验证";
				break;
			case 110:
				mMessage = "邮箱已验证成功，无需重复验证";
				break;
			case 111:
				mMessage = "该任务已经完成";
				break;
			case 112:
				mMessage = "非Niji用户";
				break;
			case 113:
				mMessage = "未知的订单状态";
				break;
			case 114:
				mMessage = "订单没有商品清单";
				break;
			case 115:
				mMessage = "发货失败";
				break;
			case 116:
				mMessage = "更新订单状态时出错";
				break;
			case 117:
				mMessage = "未从支付网关查询到一致的交易信息";
				break;
			case 118:
				mMessage = "更新交易信息失败";
				break;
			case 119:
				mMessage = "订单不是虚似商品";
				break;
			case 120:
				mMessage = "订单已取消";
				break;
			case 121:
				mMessage = "未知支付网关";
				break;
			case 122:
				mMessage = "更新服务器交易信息与订单状态发生错误";
				break;
			case 123:
				mMessage = "挂号池回复错误：调用珠海市妇幼保健院的服务出错了，请稍候再试或致电12580报障";
				break;
			case 124:
				mMessage = "挂号池回复错误：解析WSDL失败，网络不通，请联系客服。";
				break;
			case 125:
				mMessage = "挂号池回复错误：新增预约失败，请联系12580客服进行处理";
				break;
			case 126:
				mMessage = "挂号池回复错误：该病人已预约同个医生就诊,不允许再重复预约! ";
				break;
			case 127:
				mMessage = "挂号池回复错误：该医生可预约数量已为0 ";
				break;
			case 128:
				mMessage = "挂号池回复错误：姓名不对,验证卡失败。";
				break;
			case 129:
				mMessage = "挂号池回复错误：等待医院排班缓存装载完成超时。";
				break;
			case 130:
				mMessage = "挂号池回复错误：当天不能预约。";
				break;
			case 131:
				mMessage = "挂号池回复错误：该病人预约日期跟号表的就诊日期不一致,请您重新选择！";
				break;
			case 132:
				mMessage = "挂号池回复错误：更新剩余可预约数，找不到对应的排班！";
				break;
			case 133:
				mMessage = "挂号池回复错误：查询可预约数出错,门诊排班号未找到排班信息。";
				break;
			case 134:
				mMessage = "挂号池回复错误：门诊排班标识不对。";
				break;
			case 135:
				mMessage = "挂号池回复错误：所选择的预约时段已全部预约完毕，请选择其它时段！";
				break;
			case 136:
				mMessage = "挂号池回复错误：您的预约卡缺少信息,无法自动登记，请补录信息后再预约。";
				break;
			case 137:
				mMessage = "挂号池回复错误：调用广东省中医院珠海医院的服务出错了，请稍候再试或致电12580报障。";
				break;
			case 138:
				mMessage = "挂号池回复错误：锁定号球出错。";
				break;
			case 139:
				mMessage = "挂号池回复错误：医生已停诊，请选择其他排班预约。";
				break;
			case 140:
				mMessage = "不能删除代表“我”的家庭成员";
				break;
			case 141:
				mMessage = "受权码过期";
				break;
			case 142:
				mMessage = "openId与受权码获取的openId不匹配";
				break;
			case 143:
				mMessage = "受权码获取AppId与登录AppId不匹配";
				break;
			case 144:
				mMessage = "平台id错误";
				break;
			case 145:
				mMessage = "平台验证未知错误";
				break;
			case 146:
				mMessage = "注册类型错误";
				break;
			case 147:
				mMessage = "文件格式错误";
				break;
			case 148:
				mMessage = "生成混音出错";
				break;
			case 149:
				mMessage = "htm文件不存在";
				break;
			case 150:
				mMessage = "导入临时表异常";
				break;
			case 151:
				mMessage = "混音临时数据不存在";
				break;
			case 152:
				mMessage = "必须包含bbt音效";
				break;
			case 153:
				mMessage = "音效错误";
				break;
			case 154:
				mMessage = "混音已存在";
				break;
			case 155:
				mMessage = "混音ID错误";
				break;
			case 156:
				mMessage = "保存混音出错";
				break;
			case 157:
				mMessage = "bbt音效数量超出一个";
				break;
			case 158:
				mMessage = "音效总数量超出6个";
				break;
			case 159:
				mMessage = "不是此服务商的客户";
				break;
			case 160:
				mMessage = "此服务商的客户没有填写信息";
				break;
			case 161:
				mMessage = "不是客户买药记录";
				break;
			case 162:
				mMessage = "SQL操作失败";
				break;
			case 163:
				mMessage = "返回数据为空";
				break;
			case 164:
				mMessage = "此记录已删除";
				break;
			case 165:
				mMessage = "发送服务商随访短信失败";
				break;
			case 166:
				mMessage = "添加服务商随访短信失败";
				break;
			case 167:
				mMessage = "不是此服务商的客户买药记录";
				break;
			case 168:
				mMessage = "添加电话随访记录失败";
				break;
			case 169:
				mMessage = "获取服务商客户手机号时，发生异常，此用户尚未绑定手机号";
				break;
			case 170:
				mMessage = "已是此服务商的客户，请勿重复绑定";
				break;
			case 171:
				mMessage = "此客户已经绑定到其他服务商，无法再次绑定";
				break;
			case 172:
				mMessage = "客户账户邦定到服务商失败";
				break;
			case 173:
				mMessage = "不是有效的服务商ID";
				break;
			case 174:
				mMessage = "不是有效的ClientKey";
				break;
			case 175:
				mMessage = "混音配置数据不存在";
				break;
			case 176:
				mMessage = "此客户没有邦定服务商";
				break;
			case 178:
				mMessage = "会员日常任务ID错误";
				break;
			case 179:
				mMessage = "错误的睡眠详情ID";
				break;
			case 180:
				mMessage = "会员金币数量不足";
				break;
			case 181:
				mMessage = "订单不是未付款状态";
				break;
			case 182:
				mMessage = "收货地址错误";
				break;
			case 183:
				mMessage = "分享混音时，混音配置不能包含本地音频";
				break;
			case 184:
				mMessage = "不是该会员的音频";
				break;
			case 185:
				mMessage = "错误的论坛版块ID";
				break;
			case 186:
				mMessage = "会员已经关注此版块";
				break;
			case 187:
				mMessage = "会员未关注此版块";
				break;
			case 188:
				mMessage = "促销类型错误";
				break;
			case 189:
				mMessage = "错误的论坛帖子ID";
				break;
			case 190:
				mMessage = "错误的话题回复ID或该回复已被删除";
				break;
			case 191:
				mMessage = "论坛插入回复的图片失败";
				break;
			case 192:
				mMessage = "论坛插入贴子的图片失败";
				break;
			case 193:
				mMessage = "论坛插入贴子的音乐ID失败";
				break;
			case 194:
				mMessage = "论坛插入贴子的混音ID失败";
				break;
			case 195:
				mMessage = "不是该会员的贴子";
				break;
			case 196:
				mMessage = "已赞过此贴";
				break;
			case 197:
				mMessage = "上传文件大于10M";
				break;
			case 198:
				mMessage = "上传文件失败，请重新上传";
				break;
			case 199:
				mMessage = "插入贴子睡眠ID失败";
				break;
			case 200:
				mMessage = "创建睡眠评诂URL失败";
				break;
			case 201:
				mMessage = "没赞过次贴";
				break;
			case 202:
				mMessage = "错误的贴子混音资源ID";
				break;
			case 203:
				mMessage = "混音配置错误";
				break;
			case 204:
				mMessage = "购买混音失败";
				break;
			case 205:
				mMessage = "购买混音时，支付类型错误";
				break;
			case 206:
				mMessage = "已经购买过此混音";
				break;
			case 207:
				mMessage = "获取微信交易ID失败";
				break;
			case 208:
				mMessage = "获取微信访问令牌失败";
				break;
			case 209:
				mMessage = "获取微信AppId错误";
				break;
			case 210:
				mMessage = "创建微信支付 未知错误";
				break;
			case 211:
				mMessage = "未激上传音频功能";
				break;
			case 212:
				mMessage = "上传音频数量达到上限";
				break;
			case 213:
				mMessage = "QQ健康绑定失败，该帐号已绑定其它QQ号";
				break;
			case 214:
				mMessage = "金币卡无效";
				break;
			case 215:
				mMessage = "使用金币卡时，保存信息失败";
				break;
			case 216:
				mMessage = "金币卡已被使用";
				break;
			case 217:
				mMessage = "抽奖活动ID错误";
				break;
			case 218:
				mMessage = "抽奖活动次数限制";
				break;
			case 219:
				mMessage = "抽奖活动未开始";
				break;
			case 220:
				mMessage = "抽奖活动已结束";
				break;
			case 221:
				mMessage = "奖品ID错误";
				break;
			case 222:
				mMessage = "奖品已被使用";
				break;
			case 223:
				mMessage = "奖品已过期";
				break;
			case 224:
				mMessage = "优惠券ID错误";
				break;
			case 225:
				mMessage = "优惠券已被使用或已过期";
				break;
			case 226:
				mMessage = "没有管理员权限";
				break;
			// This text and the one for 240 contain {0} and {1} markers. This method returns them
			// unchanged, so the markers appear literally unless a caller replaces them.
			case 227:
				mMessage = "被拉进黑名单，解封时间：{0}";
				break;
			case 228:
				mMessage = "已赞过此评论";
				break;
			case 229:
				mMessage = "没赞过此评论";
				break;
			case 230:
				mMessage = "已经举报过了";
				break;
			case 231:
				mMessage = "置顶话题数量超出上限，请取消一个";
				break;
			case 232:
				mMessage = "不是该会员的评论";
				break;
			case 233:
				mMessage = "推荐话题数量超出上限，请取消一个";
				break;
			case 234:
				mMessage = "不能屏蔽自已私信";
				break;
			case 235:
				mMessage = "不能私信自已";
				break;
			case 236:
				mMessage = "已被禁言";
				break;
			case 237:
				mMessage = "已被屏蔽私信";
				break;
			case 238:
				mMessage = "亲！只有经验值一级以上才能发评论，二级以上才能发帖子哦～";
				break;
			case 239:
				mMessage = "激活卡号或密码错误";
				break;
			// Two markers here, {0} and {1}, both returned as they stand.
			case 240:
				mMessage = "激活{0}失败，该卡为{1}激活卡";
				break;
			case 241:
				mMessage = "恭喜您，激活成功了！Sorry，我没能帮您成功刷新后台，劳烦您重新登录一次来手动完成刷新";
				break;
			case 242:
				mMessage = "亲，您已激活过了！Sorry，我没能帮您成功刷新后台，劳烦您重新登录一次来手动完成刷新";
				break;
			case 243:
				mMessage = "话题已被删除";
				break;
			case 244:
				mMessage = "该期没到发布时间";
				break;
			case 245:
				mMessage = "该期没有精选音乐";
				break;
			case 246:
				mMessage = "无精选分类";
				break;
			case 247:
				mMessage = "该分类无精选音乐";
				break;
			case 248:
				mMessage = "排行无精选音乐";
				break;
			case 249:
				mMessage = "已收藏该精选音乐";
				break;
			case 250:
				mMessage = "已错误精选音乐ID";
				break;
			case 251:
				mMessage = "帐号已绑定";
				break;
			case 252:
				mMessage = "帐号未绑定";
				break;
			// The 10001 block starts here. A switch matches values exactly and never tests ranges,
			// so a value past the last listed one, such as 10054, falls back to the default
			// wording with 10054 appended.
			case 10001:
				mMessage = "id不在正确的范围之内";
				break;
			case 10002:
				mMessage = "count不在正确的范围之内";
				break;
			case 10003:
				mMessage = "page不在正确的范围之内，最大不超过200";
				break;
			case 10004:
				mMessage = "gender参数错误，m：男、f：女";
				break;
			case 10005:
				mMessage = "words参数错误，字符串不能为空";
				break;
			case 10006:
				mMessage = "不是正确的Email";
				break;
			case 10007:
				mMessage = "不是正确的IP";
				break;
			case 10008:
				mMessage = "参数不能为空";
				break;
			case 10009:
				mMessage = "machineCode不正确";
				break;
			case 10010:
				mMessage = "不是该会员的订单";
				break;
			case 10011:
				mMessage = "订单中没有产品MediXInternalCDKey";
				break;
			case 10012:
				mMessage = "订单不是已付款状态";
				break;
			case 10013:
				mMessage = "CDKey 无效";
				break;
			case 10014:
				mMessage = "激活卡无效";
				break;
			case 10015:
				mMessage = "激活卡被使用的次数已经达到上限";
				break;
			case 10016:
				mMessage = "使用激活卡激活时，保存激活信息失败";
				break;
			case 10017:
				mMessage = "手机号码格式不正确";
				break;
			case 10018:
				mMessage = "此手机号请求激活码过于频繁";
				break;
			case 10019:
				mMessage = "此IP请求激活码过于频繁";
				break;
			case 10020:
				mMessage = "短信验证码错误";
				break;
			case 10021:
				mMessage = "短信验证码过期";
				break;
			case 10022:
				mMessage = "密码格式不正确";
				break;
			case 10023:
				mMessage = "不是正确的短信验证码类型";
				break;
			case 10024:
				mMessage = "用户名格式不正确";
				break;
			case 10025:
				mMessage = "证件信息类型错误";
				break;
			case 10026:
				mMessage = "医院id不能为空";
				break;
			case 10027:
				mMessage = "提交预约挂号到挂号池时，预约订单来源参数不正确";
				break;
			case 10028:
				mMessage = "排班Id不能为空";
				break;
			case 10029:
				mMessage = "用户家庭成员证件卡号不能为空";
				break;
			case 10030:
				mMessage = "真实姓名不能为空";
				break;
			case 10031:
				mMessage = "用户尚未绑定手机号";
				break;
			case 10032:
				mMessage = "提交销售订单时，收货地址中电话号码、手机号码必须填一项";
				break;
			case 10033:
				mMessage = "无效的身份证号码";
				break;
			case 10034:
				mMessage = "无效的社保卡号码";
				break;
			case 10035:
				mMessage = "无效的市民卡号码";
				break;
			case 10036:
				mMessage = "无效的重置密码key";
				break;
				
			case 10037:
				mMessage = "用户已激活骨传导功能，无需重复激活";
				break;
			case 10038:
				mMessage = "设备型号无效";
				break;
			case 10039:
				mMessage = "设备序列号无效";
				break;
			case 10040:
				mMessage = "AppId无效";
				break;
			case 10041:
				mMessage = "用户已激活，无需重复激活";
				break;
			case 10042:
				mMessage = "获取广告信息时，参数ad_id（广告ID）错误";
				break;
			case 10043:
				mMessage = "获取广告信息时，参数device_resolution（设备分辨率）错误";
				break;
			case 10044:
				mMessage = "服务商搜索客户买药记录时，输入参数记录类型错误";
				break;
			case 10045:
				mMessage = "接口已关闭";
				break;
			case 10046:
				mMessage = "不能拉黑自己";
				break;
			case 10047:
				mMessage = "帖子标题长度错误，长度为4-25个字符之间";
				break;
			case 10048:
				mMessage = "帖子内容长度超出3000个字符";
				break;
			case 10049:
				mMessage = "帖子图片超过9张";
				break;
			case 10050:
				mMessage = "帖子回复内容长度超出200个字符";
				break;
			case 10051:
				mMessage = "帖子回复图片超过4张";
				break;
			case 10052:
				mMessage = "子回复内容长度超出100个字符";
				break;
			case 10053:
				mMessage = "卡号输入有误";
				break;
			// Last two cases of this table. Any code above 20002, or lying between listed values,
			// returns the default built at the top.
			case 20001:
				mMessage = "挂号池回复错误：所选择的预约已取消,无法再取消预约！";
				break;
			case 20002:
				mMessage = "挂号池回复错误：您当天在同一医疗机构的预约不能超过3个！";
				break;
				
			}
			// Non-null on every path, since the default and every case assign a string literal.
			return mMessage;
		}
	   
	 /**
	  * English counterpart of getChineseMessage with the same structure: the default is "unknown
	  * exception " followed by the code, and a matching case overwrites it. It lists fewer codes
	  * than the Chinese table, so many codes that have Chinese text come out in the generic form
	  * here. For example, 32 returns "unknown exception 32".
	  */
	 public static String getEnglishMessage(Context context, int code,
				String mMessage) {
		 
		//  可能发生的其他未知错误
		mMessage = "unknown exception " + code;
		 
		 
		 // Uses the same code numbers as the Chinese table. Adding text for a code in one table
		 // does not add it to the other, so a new server code needs an entry in both switches to
		 // be readable in both regions.
		 switch (code) {
		 //服务器返回错误
		case 1:
			mMessage = "unknown exception";
			break;
		case 2:
			mMessage = "account has been register";
			break;
		case 3:
			mMessage = "invalid account";
			break;
		case 4:
			mMessage = "account no exist";
			break;
		case 5:
			mMessage = "username or password is incorrect";
			break;
		case 6:
			mMessage = "have no permission";
			break;
		case 7:
			mMessage = "hit dirty words";
			break;
		case 8:
			mMessage = "email has been register";
			break;
		case 9:
			mMessage = "Json Analyzing Error.";
			break;
		// As in the Chinese table, the parentheses around these labels change nothing about
		// matching.
		case (10):
			mMessage = "Email address does not exist.";
			break;
		case(11):
			mMessage = "Data does not exist.";
			break;
		case(12):
			mMessage = "CDKey is not available.";
			break;
		case(13):
			mMessage = "Fail to register your phone number.";
			break;
		case 14:
			mMessage = "Server registration is failed.";
			break;
		case 15:
			mMessage = "Fail to save CDKey when activating MediXInternal.";
			break;
		case 16:
			mMessage = "Fail to change your order status.";
			break;
		case 17:
			mMessage = "Synchronizatian is failed and locked.";
			break;
		case 18:
			mMessage = "Fail to synchronize due to Json or database error.";
			break;
		case 19:
			mMessage = "Not a Family Member.";
			break;
		case 20:
			mMessage = "Database Error.";
			break;
		case 21:
			mMessage = "Fail to save the document.";
			break;
		case 22:
			mMessage = "Fail to change password.  The old password you entered is incorrect.";
			break;
		case 23:
			mMessage = "Fail to change Password.  The new password can't be the same as the old one.";
			break;
		case 24:
			mMessage = "Photo is not belong to the member.";
			break;
		case 25:
			mMessage = "Your phone number has already been registerd, please log in.";
			break;
		case 26:
			mMessage = "Fail to deliver verification code to your mobile phone.";
			break;
		case 27:
			mMessage = "Fail to create verification code.";
			break;
		case 28:
			mMessage = "Fail to add  new account due to database error, or the account has existed.";
			break;
		case 29:
			mMessage = "The familiy member requested is not belong to the account.";
			break;
		case 30:
			mMessage = "Fail to analyze the family member ID.";
			break;
		case 31:
			mMessage = "Your phone number is not registered yet.";
			break;
		// After 31 the table skips to a few selected codes. Values in between, such as 40, get the
		// default English text with the number appended.
		case 50:
			mMessage = "The order does not exist.";
			break;
		case 93:
			mMessage = "Your can't apply for new accounts through emails over 5 times per day.";
			break;
		case 94:
			mMessage = "Fail to change Password. The key is invalid, or you don't have rights to change it.";
			break;
		case 108:
			mMessage = "Fail to deliver  email.";
			break;
		case 109:
			mMessage = "The email is unauthorized.";
			break;
		case 110:
			mMessage = "The email has been authorized.";
			break;
		case 111:
			mMessage = "The task is completed.";
			break;
		case 146:
			mMessage = "Wrong Type of Registration.";
			break;
		case 147:
			mMessage = "Wrong Format of Document.";
			break;
		case 148:
			mMessage = "Fail to mix the audios.";
			break;
		case 149:
			mMessage = "HTM document does not exist.";
			break;
		case 150:
			mMessage = "Fail to import temporary tables.";
			break;
		case 151:
			mMessage = "Temporay data of mixed audios does not exist.";
			break;
		case 152:
			mMessage = "The mixed audios must contain BBT audio.";
			break;
		case 153:
			mMessage = "Format of audio is incorrect.";
			break;
		case 154:
			mMessage = "Mixed audios has existed.";
			break;
		case 155:
			mMessage = "ID of Mixed audios is incorrect.";
			break;
		case 156:
			mMessage = "Fail to save mixed audios.";
			break;
		case 157:
			mMessage = "Only one BBT audio can be included in mixed audios.";
			break;
		case 158:
			mMessage = "No more than 6 audios can be included in mixed audios.";
			break;
		case 162:
			mMessage = "Fail to SQL.";
			break;
		case 163:
			mMessage = "No data is returned.";
			break;
		case 164:
			mMessage = "The record has been deleted.";
			break;
		case 174:
			mMessage = "ClientKey is invalid.";
			break;
		case 175:
			mMessage = "Configuration data of mixed audios does not exist.";
			break;
		case 179:
			mMessage = "ID of Sleep Detail Report is invalid.";
			break;
		case 183:
			mMessage = "Local audio should not be included in shared mixed audios.";
			break;
		case 184:
			mMessage = "The audio is not belong to the account.";
			break;
		case 197:
			mMessage = "Document uploaded can not be larger than 10M.";
			break;
		case 198:
			mMessage = "Fail to upload file, please try again.";
			break;
		case 200:
			mMessage = "Fail to create URL for Sleep Assessment.";
			break;
		case 203:
			mMessage = "Configuration Error of Mixed Audios.";
			break;
		case 207:
			mMessage = "Fail to get Wechat order ID.";
			break;
		case 208:
			mMessage = "Fail to get Wechat visit token.";
			break;
		case 209:
			mMessage = "Fail to get Wechat AppID.";
			break;
		case 211:
			mMessage = "You don't have rights to upload audios.";
			break;
		case 212:
			mMessage = "The amount of audios has reached the limit.";
			break;
		case 213:
			mMessage = "Fail to bind your account to QQ Health, as it has been binded to other QQ account.";
			break;
		case 214:
			mMessage = "The coins are invalid.";
			break;
		case 215:
			mMessage = "Fail to save information of coins.";
			break;
		case 216:
			mMessage = "The coins have been used.";
			break;
		case 239:
			mMessage = "The verification code or password is incorrect.";
			break;
		// Unlike the Chinese entry for 240, this text has no placeholder markers and reads as a
		// finished sentence with nothing to substitute.
		case 240:
			mMessage = "Fail to activate the card. Be sure you are using Card 1.";
			break;
		case 241:
			mMessage = "Conguration! Activation is successful. Please log out and log in again to update the data.";
			break;
		case 242:
			mMessage = "Activation has been  finished.  Please log out and log in again to update the data.";
			break;
		// From here on is the 10001 block. Each case again needs an exact match, so for example
		// 10025 takes the default English text.
		case 10001:
			mMessage = "ID is incorrect.";
			break;
		case 10002:
			mMessage = "COUNT is not in the correct scope.";
			break;
		case 10003:
			mMessage = "PAGE is not in the correct scope and should be no more than 200.";
			break;
		case 10004:
			mMessage = "GENDER is incorrect. M for men, and F for women.";
			break;
		case 10005:
			mMessage = "WORDS is incorrect. It can not be null.";
			break;
		case 10006:
			mMessage = "The format of email is incorrect.";
			break;
		case 10007:
			mMessage = "IP address is incorrect.";
			break;
		case 10008:
			mMessage = "Parameter can not be null.";
			break;
		case 10009:
			mMessage = "MachineCode is incorrect.";
			break;
		case 10013:
			mMessage = "CDKey is invalid.";
			break;
		case 10014:
			mMessage = "Activation card is invalid.";
			break;
		case 10015:
			mMessage = "Usage count of  activation card has reached the limit.";
			break;
		case 10016:
			mMessage = "Fail to save the activation information.";
			break;
		case 10017:
			mMessage = "The format of phone number is incorrect.";
			break;
		case 10018:
			mMessage = "Activation request from the phone number is too frequently.";
			break;
		case 10019:
			mMessage = "Activation request from the IP address is too frequently.";
			break;
		case 10020:
			mMessage = "Verification code is incorrect.";
			break;
		case 10021:
			mMessage = "Verification code has expired.";
			break;
		case 10022:
			mMessage = "Format of password is incorrect.";
			break;
		case 10023:
			mMessage = "Tpye of verification code is incorrect.";
			break;
		case 10024:
			mMessage = "Format of USERNAME is incorrect.";
			break;
		case 10031:
			mMessage = "No phone number has benn binded to the account.";
			break;
		case 10036:
			mMessage = "Key to reset password is invalid.";
			break;
		case 10037:
			mMessage = "Function of Bone Conduction has been activated.";
			break;
		case 10038:
			mMessage = "Type of instrument is invalid.";
			break;
		case 10039:
			mMessage = "Serial number is invalid.";
			break;
		case 10040:
			mMessage = "AppID is invalid.";
			break;
		case 10041:
			mMessage = "The account has been activated.";
			break;
		case 10042:
			mMessage = "AD_ID parameter is incorrect when getting AD information.";
			break;
		case 10043:
			mMessage = "DEVICE_RESOLUTION parameter is incorrect when getting AD information.";
			break;
		case 10045:
			mMessage = "API has been closed.";
			break;
		case 10053:
			mMessage = "Card number is incorrect.";
			break;

		}
		// Always non-null: either a literal from a matching case or the default wording with the
		// code appended.
		return mMessage;
	}
	
}
