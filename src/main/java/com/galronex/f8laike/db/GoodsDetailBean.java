package com.galronex.f8laike.db;

import com.galronex.f8laike.entity.bean.ImageBean;

import java.util.List;

import org.greenrobot.greendao.annotation.Convert;
import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Generated;
import org.greenrobot.greendao.annotation.Id;

@Entity
public class GoodsDetailBean {
    @Id(autoincrement = true)
    private Long id;//唯一id
    private String bzj;
    private String bzsj;
    private String ckj;
    private String ckj_i;
    private double dj;
    private String epc;
    private String gg1_dm;
    private String gg1_mc;
    private String gg2_dm;
    private String gg2_mc;
    private String ggwz2;
    private String isbh;
    private double je;
    private String pcdm;
    private String pcmc;
    private int sl;
    private double sl_double;
    private String spdm;
    private String spmc;
    private int spzk;
    private String tejia;
    private double zk;
    private String small_img;
    private String big_img;
    private String kcsl;
    @Convert(converter = ListConverter.class, columnType = String.class)
    private List<ImageBean> img;

    private String zjf;//珍珠粉
    private String decimals;//珍珠粉转化为整数

    private String bag;//转出包含的商品主键

    private String kwdm;//转入的库位代码

    private String kwmc;//转入的库位名称

    private String bz;//商品描述

    private String goods_status;//商品的状态(0:出售中;1:已售出;2:退货;)

    private String sp_status;//伏台状态

    private boolean isChange;//是否转出

    private boolean isExit;//是否存在于柜台（调换码添加的商品需要判断是否存在于柜台,存在则需要清除孤台商品和调换码商品冲掉正常的商品）

    private String kbcxdh;//可编辑员工代码
    private String kbcxmc;//可编辑员工名称
    private String zdcxdh;//指定员工代码
    private String zdcxmc;//指定员工名称


    @Generated(hash = 224609288)
    public GoodsDetailBean(Long id, String bzj, String bzsj, String ckj, String ckj_i, double dj, String epc,
            String gg1_dm, String gg1_mc, String gg2_dm, String gg2_mc, String ggwz2, String isbh, double je,
            String pcdm, String pcmc, int sl, double sl_double, String spdm, String spmc, int spzk, String tejia,
            double zk, String small_img, String big_img, String kcsl, List<ImageBean> img, String zjf, String decimals,
            String bag, String kwdm, String kwmc, String bz, String goods_status, String sp_status, boolean isChange,
            boolean isExit, String kbcxdh, String kbcxmc, String zdcxdh, String zdcxmc) {
        this.id = id;
        this.bzj = bzj;
        this.bzsj = bzsj;
        this.ckj = ckj;
        this.ckj_i = ckj_i;
        this.dj = dj;
        this.epc = epc;
        this.gg1_dm = gg1_dm;
        this.gg1_mc = gg1_mc;
        this.gg2_dm = gg2_dm;
        this.gg2_mc = gg2_mc;
        this.ggwz2 = ggwz2;
        this.isbh = isbh;
        this.je = je;
        this.pcdm = pcdm;
        this.pcmc = pcmc;
        this.sl = sl;
        this.sl_double = sl_double;
        this.spdm = spdm;
        this.spmc = spmc;
        this.spzk = spzk;
        this.tejia = tejia;
        this.zk = zk;
        this.small_img = small_img;
        this.big_img = big_img;
        this.kcsl = kcsl;
        this.img = img;
        this.zjf = zjf;
        this.decimals = decimals;
        this.bag = bag;
        this.kwdm = kwdm;
        this.kwmc = kwmc;
        this.bz = bz;
        this.goods_status = goods_status;
        this.sp_status = sp_status;
        this.isChange = isChange;
        this.isExit = isExit;
        this.kbcxdh = kbcxdh;
        this.kbcxmc = kbcxmc;
        this.zdcxdh = zdcxdh;
        this.zdcxmc = zdcxmc;
    }

    @Generated(hash = 1610577523)
    public GoodsDetailBean() {
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getBzj() {
        return bzj;
    }

    public void setBzj(String bzj) {
        this.bzj = bzj;
    }

    public String getBzsj() {
        return bzsj;
    }

    public void setBzsj(String bzsj) {
        this.bzsj = bzsj;
    }

    public String getCkj() {
        return ckj;
    }

    public void setCkj(String ckj) {
        this.ckj = ckj;
    }

    public String getCkj_i() {
        return ckj_i;
    }

    public void setCkj_i(String ckj_i) {
        this.ckj_i = ckj_i;
    }

    public double getDj() {
        return dj;
    }

    public void setDj(double dj) {
        this.dj = dj;
    }

    public String getEpc() {
        return epc;
    }

    public void setEpc(String epc) {
        this.epc = epc;
    }

    public String getGg1_dm() {
        return gg1_dm;
    }

    public void setGg1_dm(String gg1_dm) {
        this.gg1_dm = gg1_dm;
    }

    public String getGg1_mc() {
        return gg1_mc;
    }

    public void setGg1_mc(String gg1_mc) {
        this.gg1_mc = gg1_mc;
    }

    public String getGg2_dm() {
        return gg2_dm;
    }

    public void setGg2_dm(String gg2_dm) {
        this.gg2_dm = gg2_dm;
    }

    public String getGg2_mc() {
        return gg2_mc;
    }

    public void setGg2_mc(String gg2_mc) {
        this.gg2_mc = gg2_mc;
    }

    public String getGgwz2() {
        return ggwz2;
    }

    public void setGgwz2(String ggwz2) {
        this.ggwz2 = ggwz2;
    }

    public String getIsbh() {
        return isbh;
    }

    public void setIsbh(String isbh) {
        this.isbh = isbh;
    }

    public double getJe() {
        return je;
    }

    public void setJe(double je) {
        this.je = je;
    }

    public String getPcdm() {
        return pcdm;
    }

    public void setPcdm(String pcdm) {
        this.pcdm = pcdm;
    }

    public String getPcmc() {
        return pcmc;
    }

    public void setPcmc(String pcmc) {
        this.pcmc = pcmc;
    }

    public int getSl() {
        return sl;
    }

    public void setSl(int sl) {
        this.sl = sl;
    }

    public double getSl_double() {
        return sl_double;
    }

    public void setSl_double(double sl_double) {
        this.sl_double = sl_double;
    }

    public String getSpdm() {
        return spdm;
    }

    public void setSpdm(String spdm) {
        this.spdm = spdm;
    }

    public String getSpmc() {
        return spmc;
    }

    public void setSpmc(String spmc) {
        this.spmc = spmc;
    }

    public int getSpzk() {
        return spzk;
    }

    public void setSpzk(int spzk) {
        this.spzk = spzk;
    }

    public String getTejia() {
        return tejia;
    }

    public void setTejia(String tejia) {
        this.tejia = tejia;
    }

    public double getZk() {
        return zk;
    }

    public void setZk(double zk) {
        this.zk = zk;
    }

    public String getSmall_img() {
        return small_img;
    }

    public void setSmall_img(String small_img) {
        this.small_img = small_img;
    }

    public String getBig_img() {
        return big_img;
    }

    public void setBig_img(String big_img) {
        this.big_img = big_img;
    }

    public String getKcsl() {
        return kcsl;
    }

    public void setKcsl(String kcsl) {
        this.kcsl = kcsl;
    }

    public List<ImageBean> getImg() {
        return img;
    }

    public void setImg(List<ImageBean> img) {
        this.img = img;
    }

    public String getZjf() {
        return zjf;
    }

    public void setZjf(String zjf) {
        this.zjf = zjf;
    }

    public String getDecimals() {
        return decimals;
    }

    public void setDecimals(String decimals) {
        this.decimals = decimals;
    }

    public String getBag() {
        return bag;
    }

    public void setBag(String bag) {
        this.bag = bag;
    }

    public String getKwdm() {
        return kwdm;
    }

    public void setKwdm(String kwdm) {
        this.kwdm = kwdm;
    }

    public String getKwmc() {
        return kwmc;
    }

    public void setKwmc(String kwmc) {
        this.kwmc = kwmc;
    }

    public String getBz() {
        return bz;
    }

    public void setBz(String bz) {
        this.bz = bz;
    }

    public String getGoods_status() {
        return goods_status;
    }

    public void setGoods_status(String goods_status) {
        this.goods_status = goods_status;
    }

    public boolean getIsChange() {
        return isChange;
    }

    public void setIsChange(boolean isChange) {
        this.isChange = isChange;
    }

    public boolean getIsExit() {
        return isExit;
    }

    public void setIsExit(boolean exit) {
        isExit = exit;
    }

    public String getKbcxdh() {
        return kbcxdh;
    }

    public void setKbcxdh(String kbcxdh) {
        this.kbcxdh = kbcxdh;
    }

    public String getKbcxmc() {
        return kbcxmc;
    }

    public void setKbcxmc(String kbcxmc) {
        this.kbcxmc = kbcxmc;
    }

    public String getZdcxdh() {
        return zdcxdh;
    }

    public void setZdcxdh(String zdcxdh) {
        this.zdcxdh = zdcxdh;
    }

    public String getZdcxmc() {
        return zdcxmc;
    }

    public void setZdcxmc(String zdcxmc) {
        this.zdcxmc = zdcxmc;
    }

    public String getSp_status() {
        return sp_status;
    }

    public void setSp_status(String sp_status) {
        this.sp_status = sp_status;
    }
}
