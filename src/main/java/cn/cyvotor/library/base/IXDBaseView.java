package cn.cyvotor.library.base;

/**
 * @describe BaseView接口类
 */
public interface IXDBaseView<DATA> {

}
