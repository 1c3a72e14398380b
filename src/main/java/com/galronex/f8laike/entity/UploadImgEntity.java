package com.galronex.f8laike.entity;

import java.util.List;

/**
 * Answer of the image upload. Parsed with fastjson, which fills the fields through the setters.
 */
public class UploadImgEntity {

    /**
     * Reuses the image type from GoodsInfoEntity, so the upload's answer can be added directly to
     * a goods image list of that type.
     */
    private List<GoodsInfoEntity.EntitiesDTO.ImagesDTO> entity;
    /**
     * Stays 0 when the answer carries no code.
     */
    private int code;

    public List<GoodsInfoEntity.EntitiesDTO.ImagesDTO> getEntity() {
        return entity;
    }

    public void setEntity(List<GoodsInfoEntity.EntitiesDTO.ImagesDTO> entity) {
        this.entity = entity;
    }

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }
}
