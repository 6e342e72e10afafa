<%@ page contentType="text/html; charset=UTF-8" %>
<%@ taglib prefix="c" uri="http://java.sun.com/jsp/jstl/core" %>
<%@ taglib prefix="fmt" uri="http://java.sun.com/jsp/jstl/fmt" %>
<html>
<head><title>ETL job setting</title></head>
<body>
<h3><c:out value="${etlJob.name}"/> (<c:out value="${etlJob.func}"/>)</h3>
<form action="setting.do" method="post">
	<input type="hidden" name="id" value="<c:out value='${jobId}'/>"/>
	Begin (yyyy-MM-dd HH:mm) <input name="beginDateTime"
		value="<fmt:formatDate value='${etlJob.beginDateTime}' pattern='yyyy-MM-dd HH:mm'/>"/><br/>
	End (yyyy-MM-dd HH:mm) <input name="endDateTime"
		value="<fmt:formatDate value='${etlJob.endDateTime}' pattern='yyyy-MM-dd HH:mm'/>"/><br/>
	Interval (hours) <input name="minute"
		value="<c:if test='${etlJob.repatVal != null}'>${etlJob.repatVal / 3600000}</c:if>"/><br/>
	<input type="submit" value="Save"/>
</form>
<a href="list.do?method=list">Back</a>
</body>
</html>
